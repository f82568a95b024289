/*
 * Callback interface that reports a changed on/off state as a boolean.
 */
package com.didi.map.sdk.fullscreen.callback;

public interface BoolListener {
    void onStateChanged(boolean flag);
}
