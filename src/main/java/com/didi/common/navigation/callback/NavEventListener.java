/*
 * Callback for navigation events, given an int event type (constants 1 to 3 are declared) and an
 * id string.
 */
package com.didi.common.navigation.callback;

public interface NavEventListener {
    int TYPE_TWO = 2;
    int TYPE_THREE = 3;
    int TYPE_ONE = 1;

    void onNavigationEvent(int eventType, String uniformId);
}
