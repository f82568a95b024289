/*
 * An RPC service: getBankCardInfo sends the params map as the request body to the bank card path,
 * names DefaultErrorHandler as its error handler, and delivers a BankCardInfo to the callback.
 */
package com.didi.payment.sign.server;

import com.didi.payment.sign.server.bean.BankCardInfo;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.Body;
import com.didichuxing.foundation.rpc.annotation.ErrorHandler;
import com.didichuxing.foundation.rpc.annotation.Method;
import com.didichuxing.foundation.net.DefaultErrorHandler;

import java.util.Map;

/**
 * The wallet's bank card query.
 */
public interface BankCardApi extends RpcService {

    @Method(url = "/web_wallet/passenger/bankCardInfo")
    @ErrorHandler(response = DefaultErrorHandler.class)
    void getBankCardInfo(@Body("") Map<String, Object> params, Callback<BankCardInfo> callback);
}
