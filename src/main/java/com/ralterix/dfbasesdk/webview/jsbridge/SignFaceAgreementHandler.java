/*
 * Handles the signFaceAgreement page call by broadcasting the agree value through
 * MessageDispatcher. On release it may also broadcast a default AgreementEvent. The flag fixed at
 * construction decides which.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import com.ralterix.dfbasesdk.event.AgreementEvent;
import com.ralterix.dfbasesdk.utils.MessageDispatcher;
import com.ralterix.dfbasesdk.webview.JsMessageBuilder;
import com.ralterix.dfbasesdk.webview.UserInfoChangedEvent;

import org.json.JSONObject;

/**
 * 处理签署刷脸协议的js调用
 */
public class SignFaceAgreementHandler implements JsHandler {

    private final boolean vaEnabled;

    SignFaceAgreementHandler(boolean enabled) {
        vaEnabled = enabled;
    }

    @Override
    public boolean handle(String functionName, JSONObject params) {
        // A null functionName makes this String switch throw NullPointerException. Any other name
        // returns false.
        switch (functionName) {
            case "signFaceAgreement": {
                // optInt gives 0 when agree is missing or not numeric, so that case is sent as 0.
                int agree = params.optInt("agree");
                MessageDispatcher.dispatch(new JsMessageBuilder(functionName)
                        .put("agree", agree).build());
                // 通知刷脸协议签订状态
                AgreementEvent agreementEvent = new AgreementEvent(agree);
                MessageDispatcher.dispatch(agreementEvent);
                MessageDispatcher.dispatch(new UserInfoChangedEvent());
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void release() {
        // With va enabled, release sends nothing. Otherwise it sends the no-argument
        // AgreementEvent, even after a signed call.
        if (vaEnabled) {
            return;
        }
        MessageDispatcher.dispatch(new AgreementEvent());
    }
}
