/*
 * Holds one of two exclusive payloads for a large guidance view: either a drawable or an int type
 * code from the constants below. The setters keep them exclusive: setting a drawable resets the
 * type to TYPE_NONE, and setting a type clears the drawable. As a result, isBigView is true only
 * after the latest call set a non-zero type, and such an object always has a null drawable.
 */
package com.didi.nav.sdk.common.navigationdata;

import android.graphics.drawable.Drawable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BigViewData {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_CROSS_CODE = 1;
    public static final int TYPE_NAV_END_CODE = 2;

    public static final String TYPE_NAV_END_NAME = "TYPE_NAV_END";
    public static final String TYPE_CROSS_NAME = "TYPE_CROSS";

    private int bigViewType;
    private Drawable drawable;

    public BigViewData(Drawable drawable) {
        setDrawable(drawable);
    }

    public BigViewData(@BigViewType int bigViewType) {
        setBigViewType(bigViewType);
    }

    public void setDrawable(Drawable drawable) {
        // Resetting the type here makes isBigView return false for drawable-backed data, even if a
        // type was set earlier.
        this.bigViewType = TYPE_NONE;
        this.drawable = drawable;
    }

    public void setBigViewType(@BigViewType int bigViewType) {
        this.bigViewType = bigViewType;
        // Clearing the drawable means a type-coded object never carries a stale image from an
        // earlier setDrawable call.
        this.drawable = null;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public boolean isBigView() {
        return bigViewType != TYPE_NONE;
    }

    public int getBigViewType() {
        return bigViewType;
    }

    @Override
    public String toString() {
        return "BigViewData{" +
                "drawable=" + drawable +
                ", bigViewType=" + bigViewType +
                '}';
    }

    /**
     * This annotation is kept only in source and lists no allowed values, so it documents the
     * parameter without constraining it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BigViewType {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BigViewStyle {

    }
}
