/*
 * OkHttp interceptor that can downgrade each outgoing request from https to http. intercept
 * rebuilds the request from the original with the URL passed through toHttpIfEnabled, keeping the
 * method, headers and body, and then hands it down the chain.
 */
package com.didi.map.nettransformation;

import android.text.TextUtils;

import java.io.IOException;

import com.didichuxing.apollo.sdk.ApolloClient;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UrlOkInterceptor implements Interceptor {

    private final static String EXPERIMENT_KEY = "net_transform_https2http_v2";

    private final static String HTTPS_SCHEME = "https";

    private final static String HTTP_SCHEME = "http";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request old = chain.request();
        String url = old.url().toString();
        Request.Builder builder = old.newBuilder().url(toHttpIfEnabled(url));

        // 请求处理，生成新的request
        Request request = builder.build();
        return chain.proceed(request);
    }

    /**
     * 开关打开时，将url中的第一个https替换为http，否则返回原url
     */
    public static String toHttpIfEnabled(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.length() < HTTPS_SCHEME.length() + 3) {
            return url;
        }
        if (ApolloClient.getToggle(EXPERIMENT_KEY).allow()) {
            return url.replaceFirst(HTTPS_SCHEME, HTTP_SCHEME);
        }
        return url;
    }
}
