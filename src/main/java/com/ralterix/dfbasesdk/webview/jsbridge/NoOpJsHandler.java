/*
 * Handler for scenes that need no bridge work. It only writes debug logs, and handle returns false
 * for every name.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import com.ralterix.dfbasesdk.utils.Log2;

import org.json.JSONObject;

/**
 * 对应url后面 sence 不需要处理时，返空的js
 */
public class NoOpJsHandler implements JsHandler {
    @Override
    public boolean handle(String jsFunctionName, JSONObject params) {
        Log2.debug("do nothing...");
        return false;
    }

    @Override
    public void release() {
        Log2.debug("do nothing...");
    }
}
