package com.didi.map.sdk.assistant.action;

import com.google.gson.Gson;

/**
 * * This class has all the Json related tools
 *
 */

public class JsonUtils {
    /**
     * * 统一接收json处理
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        // A new Gson per call costs an allocation but shares no state between callers.
        Gson gson = new Gson();
        // Returns null for null or empty JSON input, and throws on malformed JSON rather than
        // returning null.
        return gson.fromJson(json, classOfT);
    }
}
