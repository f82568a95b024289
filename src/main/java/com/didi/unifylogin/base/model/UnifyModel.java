/*
 * Sends the sign-in module's passport requests. getInstance keeps one instance built on the
 * application context, and each request method builds a PassportService and passes its parameter
 * and callback straight through.
 */
package com.didi.unifylogin.base.model;

import android.content.Context;

import com.didi.sdk.business.api.AppSettings;
import com.didi.unifylogin.base.net.PassportService;
import com.didi.unifylogin.base.net.pojo.request.CommonVerifyParam;
import com.didi.unifylogin.base.net.pojo.request.MfaCodeMtParam;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

/**
 * The sign-in module's requests to the passport server (setting "passport_base_url"); answers come
 * on the main thread.
 */
public class UnifyModel {
    private static UnifyModel instance;

    private final Context context;

    private UnifyModel(Context context) {
        this.context = context;
    }

    public static synchronized UnifyModel getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so that the static instance holds no Activity; the
            // context of the first caller decides it.
            instance = new UnifyModel(context.getApplicationContext());
        }
        return instance;
    }

    private PassportService service() {
        // A new service is built for every request, so a changed passport_base_url applies from
        // the next call on.
        return new RpcServiceFactory(context).newRpcService(PassportService.class, AppSettings.get("passport_base_url"));
    }

    public void verifyCode(CommonVerifyParam param, RpcService.Callback<BaseResponse> callback) {
        service().verifyCode(param, callback);
    }

    public void sendSmsCode(MfaCodeMtParam param, RpcService.Callback<CodeMtResponse> callback) {
        service().sendSmsCode(param, callback);
    }
}
