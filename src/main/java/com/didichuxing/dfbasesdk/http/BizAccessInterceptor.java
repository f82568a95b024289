/*
 * OkHttp interceptor that copies each outgoing request with the accessKeyId header set, replacing
 * any earlier value of that header, and passes the copy down the chain.
 */
package com.didichuxing.dfbasesdk.http;

import com.didi.sdk.business.api.AppSettings;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Identifies the app to the risk gateway: adds the "accessKeyId" header (setting "access_key_id").
 */
public class BizAccessInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("accessKeyId", AppSettings.get("access_key_id")).build());
    }
}
