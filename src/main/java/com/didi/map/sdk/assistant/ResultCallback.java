/*
 * Callback contract that reports a result, an error with a code, or progress.
 */
package com.didi.map.sdk.assistant;

public interface ResultCallback {
    void onResult(String content, String filePath);

    void onError(Exception e, int code);

    void onProgress(long current, long max);
}
