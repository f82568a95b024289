/*
 * Static-only helper; the private constructor prevents instances.
 */
package com.didi.sdk.foundation.map.xmaprouter.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws a view (laid out at its own wrap-content size when it has none yet) into a bitmap. */
public final class ViewSnapshot {

    private ViewSnapshot() {
    }

    /** @return the snapshot, or null when the view has no area. */
    public static Bitmap toBitmap(View view) {
        // UNSPECIFIED specs let the view take the size its content asks for. A view that already
        // has a size is drawn at that size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Still empty after measuring, so there is nothing to draw.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 takes 4 bytes a pixel, so a 100 x 50 view needs 20000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
