/*
 * Callback interface that receives a Rect through onRectChanged.
 */
package com.didi.map.sdk.fullscreen.callback;

import android.graphics.Rect;

public interface RectListener {
    void onRectChanged(Rect rect);
}
