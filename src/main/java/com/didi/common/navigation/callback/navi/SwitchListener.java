/*
 * Callback that is told whether a switch is now open or closed.
 */
package com.didi.common.navigation.callback.navi;

public interface SwitchListener {
    void onSwitchChanged(boolean isOpen);
}
