/*
 * Receives mode changes as ints: a plain mode, a mode with a timestamp and a source, or a mode
 * with a flag.
 */
package com.didi.common.navigation.callback.navi;

public interface NavModeListener {
    int MODE_TWO = 2;
    int MODE_FIVE = 5;
    int MODE_FOUR = 4;
    int MODE_THREE = 3;
    int MODE_ONE = 1;
    /**
     * MODE_DEFAULT and MODE_ZERO are both 0, and MODE_ALT_ONE equals MODE_ONE, so a receiver
     * cannot tell these pairs apart.
     */
    int MODE_DEFAULT = 0;
    int MODE_ZERO = 0;
    int MODE_ALT_ONE = MODE_ONE;

    void setMode(int mode);
    void setModeAt(long timestamp, int mode, int source);
    void setModeWithFlag(int mode, int flag);
}
