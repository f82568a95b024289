/*
 * Declares the passport calls that UnifyModel makes: verifyCode answers with a BaseResponse and
 * sendSmsCode with a CodeMtResponse. Each sends its parameter object through @Body and returns
 * nothing; the answer arrives through the callback after DefaultErrorHandler has seen the
 * response.
 */
package com.didi.unifylogin.base.net;

import com.didi.unifylogin.base.net.pojo.request.CommonVerifyParam;
import com.didi.unifylogin.base.net.pojo.request.MfaCodeMtParam;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse;
import com.didichuxing.foundation.net.DefaultErrorHandler;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.Body;
import com.didichuxing.foundation.rpc.annotation.ErrorHandler;
import com.didichuxing.foundation.rpc.annotation.Method;

/**
 * The passport server's calls used by the sign-in module.
 */
public interface PassportService extends RpcService {

    @Method(url = "verifyCode")
    @ErrorHandler(response = DefaultErrorHandler.class)
    void verifyCode(@Body("") CommonVerifyParam param, Callback<BaseResponse> callback);

    @Method(url = "sendSmsCode")
    @ErrorHandler(response = DefaultErrorHandler.class)
    void sendSmsCode(@Body("") MfaCodeMtParam param, Callback<CodeMtResponse> callback);
}
