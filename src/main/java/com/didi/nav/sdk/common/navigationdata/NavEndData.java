/*
 * Mutable wrapper around a single drawable that can be set through the constructor or the setter
 * and is printed by toString.
 */
package com.didi.nav.sdk.common.navigationdata;

import android.graphics.drawable.Drawable;

public class NavEndData {

    public NavEndData(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public String toString() {
        return "NavEndData{" +
                "drawable=" + drawable +
                '}';
    }

    private Drawable drawable;
}
