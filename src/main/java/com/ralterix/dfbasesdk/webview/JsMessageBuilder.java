/*
 * Collects key/value pairs into a data object through chained put calls, then build wraps them
 * under the function name; JSON errors surface as unchecked exceptions.
 */
package com.ralterix.dfbasesdk.webview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the message a page gets back for one of its calls: {"name": function, "data": {...}}.
 */
public class JsMessageBuilder {
    private final String name;
    private final JSONObject data = new JSONObject();

    public JsMessageBuilder(String name) {
        this.name = name;
    }

    /**
     * JSONObject rejects a null key and NaN or infinite numbers; these come out as an
     * IllegalArgumentException carrying the key.
     */
    public JsMessageBuilder put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
        return this;
    }

    /**
     * Every build wraps the same data object, so a later put also changes messages that were
     * already built.
     */
    public JSONObject build() {
        JSONObject message = new JSONObject();
        try {
            message.put("name", name);
            message.put("data", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return message;
    }
}
