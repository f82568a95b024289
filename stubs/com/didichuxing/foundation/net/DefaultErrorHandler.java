// Stand-in for the maker's RPC library (not served): fails a call whose HTTP status is not 2xx.
package com.didichuxing.foundation.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class DefaultErrorHandler implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + chain.request().url().encodedPath());
        }
        return response;
    }
}
