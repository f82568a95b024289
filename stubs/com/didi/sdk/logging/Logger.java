/*
 * Stand-in for the maker's logging SDK (com.didi.sdk.logging), which no registry serves:
 * a named logger that writes to Android's log.
 */
package com.didi.sdk.logging;

public interface Logger {
    void debug(String msg);

    void info(String msg);
}
