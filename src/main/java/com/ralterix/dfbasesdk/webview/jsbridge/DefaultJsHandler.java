/*
 * Inherits the callback support of JsHandlerBase but passes both handler calls unchanged to a
 * delegate.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import org.json.JSONObject;

/**
 * 默认的js处理类
 */
public class DefaultJsHandler extends JsHandlerBase {
    /**
     * The delegate is never replaced, so handle always returns false.
     */
    private JsHandler delegate = new NoOpJsHandler();

    @Override
    public boolean handle(String action, JSONObject params) {
        return delegate.handle(action, params);
    }

    @Override
    public void release() {
        delegate.release();
    }
}
