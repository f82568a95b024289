/*
 * Stand-in for the maker's bitmap utility (com.didi.sdk.util.BitmapUtils), which no registry
 * serves: scales a bitmap to a target size with Android's Bitmap API.
 */
package com.didi.sdk.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Scales src to width x height. CENTER_CROP keeps the aspect ratio and cuts the overflow
     * evenly; other types stretch. With recycle, src is recycled when a new bitmap was made.
     */
    public static Bitmap scale(Bitmap src, float width, float height, ImageView.ScaleType type, boolean recycle) {
        int w = Math.max(1, Math.round(width));
        int h = Math.max(1, Math.round(height));
        Bitmap out;
        if (type == ImageView.ScaleType.CENTER_CROP) {
            float s = Math.max(w / (float) src.getWidth(), h / (float) src.getHeight());
            Bitmap scaled = Bitmap.createScaledBitmap(src, Math.max(w, Math.round(src.getWidth() * s)),
                    Math.max(h, Math.round(src.getHeight() * s)), true);
            out = Bitmap.createBitmap(scaled, (scaled.getWidth() - w) / 2, (scaled.getHeight() - h) / 2, w, h);
            if (scaled != out && scaled != src) {
                scaled.recycle();
            }
        } else {
            out = Bitmap.createScaledBitmap(src, w, h, true);
        }
        if (recycle && out != src) {
            src.recycle();
        }
        return out;
    }
}
