/*
 * Receives the builders that JsHandlerBase.forward passes on once a callback is set.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import com.ralterix.dfbasesdk.webview.JsMessageBuilder;

/**
 * js交互的获回调
 */
public interface JsCallback {
    void bind(JsMessageBuilder bsMessageBuilder);
}
