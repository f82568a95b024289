/*
 * Answers only the getAppealInfo call, with the appeal type and order status fixed at
 * construction, and forwards the reply through the base class; any other function name returns
 * false and leaves the call unhandled.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import com.ralterix.dfbasesdk.utils.Log2;
import com.ralterix.dfbasesdk.webview.JsMessageBuilder;

import org.json.JSONObject;

/**
 * The appeal page's calls: "getAppealInfo" answers with the appeal type and order status the
 * page was opened for.
 */
public class AppealHandler extends JsHandlerBase {
    private final String appealType;
    private final int orderStatus;

    AppealHandler(String appealType, int orderStatus) {
        this.appealType = appealType;
        this.orderStatus = orderStatus;
    }

    @Override
    public boolean handle(String functionName, JSONObject params) {
        if (!"getAppealInfo".equals(functionName)) return false;
        // The reply takes the form {"name":"getAppealInfo","data":{"appeal_type":...,
        // "order_status":...}}.
        forward(new JsMessageBuilder(functionName)
                .put("appeal_type", appealType)
                .put("order_status", orderStatus));
        return true;
    }

    @Override
    public void release() {
        Log2.debug("appeal page released");
    }
}
