/*
 * Adds an optional callback to JsHandler. Subclasses hand builders to forward, which drops them
 * until setCallback supplies a non-null callback.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import com.ralterix.dfbasesdk.webview.JsMessageBuilder;

/**
 * 最基类
 */
public abstract class JsHandlerBase implements JsHandler {
    private JsCallback callback;

    public void setCallback(JsCallback callback) {
        this.callback = callback;
    }

    public final void forward(JsMessageBuilder builder) {
        if (callback != null) {
            callback.bind(builder);
        }
    }
}
