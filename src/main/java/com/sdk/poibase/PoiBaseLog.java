/*
 * Sends every message to LogUtil at info level, under the caller's tag.
 */
package com.sdk.poibase;

/**
 * The POI base module's log.
 */
public final class PoiBaseLog {

    private PoiBaseLog() {
    }

    public static void log(String tag, String msg) {
        LogUtil.i(tag, msg);
    }
}
