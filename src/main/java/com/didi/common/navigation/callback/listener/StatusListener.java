/*
 * Callback for a status change, with an int "from" value but a String "to" value.
 */
package com.didi.common.navigation.callback.listener;

public interface StatusListener {
    void onStatusChanged(int from, String to);
}
