/*
 * Contract for page call handlers: handle returns whether it took the named call.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import org.json.JSONObject;

/**
 * H5回调native之前的数据过滤
 */
public interface JsHandler {
    boolean handle(String functionName, JSONObject params);

    void release();
}
