/*
 * Holds one Rect, set in the constructor, with no setter to replace it.
 */
package com.didi.map.sdk.fullscreen.model;

import android.graphics.Rect;

public class RectHolder {
    private Rect rect;

    public RectHolder(Rect rect) {
        this.rect = rect;
    }

    public Rect getRect() {
        return rect;
    }
}
