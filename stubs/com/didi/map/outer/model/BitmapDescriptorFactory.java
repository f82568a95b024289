package com.didi.map.outer.model;

import android.graphics.Bitmap;

/** Stand-in for the map SDK's marker image factory. */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
