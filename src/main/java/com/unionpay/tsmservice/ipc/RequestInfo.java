/*
 * Holds one request's values in package-private fields. The package-private constructor means only
 * code in this package, such as RequestInfoBuilder, can create and fill one; fields never assigned
 * stay null or 0.
 */
package com.unionpay.tsmservice.ipc;

import android.content.Context;

import com.unionpay.tsmservice.mi.request.RequestParams;

import org.json.JSONObject;

/**
 * One request to the TSM service as RequestInfoBuilder puts it together.
 */
public final class RequestInfo {
    int flags;
    Context context;
    TsmServiceControl requestSender;
    RemoteChannel resultCallback;
    JSONObject jsonParams;
    JSONObject jsonData;
    ServiceCallbacks tsmClient;
    int timeout;
    int mode;
    RequestParams requestParams;
    ResultCallback requestHandler;

    /** The form RequestInfoBuilder builds with; the byte carries nothing. */
    RequestInfo(byte unused) {
    }
}
