/*
 * Sink for a timestamped byte array; each implementation decides what the boolean it returns
 * means.
 */
package com.didi.common.navigation.callback.navi;

public interface DataWriter {
    boolean writeBytes(long timestamp, byte[] data);
}
