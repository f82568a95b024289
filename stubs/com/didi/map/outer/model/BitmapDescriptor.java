package com.didi.map.outer.model;

import android.graphics.Bitmap;

/** Stand-in for the map SDK's marker image. */
public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
