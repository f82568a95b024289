/*
 * An OkHttp interceptor that rebuilds each request with the appId header set, replacing any
 * earlier value, and then passes it down the chain.
 */
package com.didi.payment.base.interceptor;

import com.didi.sdk.business.api.AppSettings;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tells the wallet server which app calls: adds the "appId" header (setting "app_id").
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("appId", AppSettings.get("app_id")).build());
    }
}
