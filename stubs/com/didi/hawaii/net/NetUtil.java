// Stand-in for the Hawaii SDK's HTTP helper: plain GET/POST over OkHttp, the response body kept as bytes.
package com.didi.hawaii.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    public static NetResponse doGet(String url) throws IOException {
        return execute(new Request.Builder().url(url).build());
    }

    public static NetResponse doPost(String url, byte[] data) throws IOException {
        return execute(new Request.Builder().url(url).post(RequestBody.create(data, OCTET_STREAM)).build());
    }

    private static NetResponse execute(Request request) throws IOException {
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + request.url());
            }
            ResponseBody body = response.body();
            NetResponse result = new NetResponse();
            result.bytResponse = body == null ? new byte[0] : body.bytes();
            return result;
        }
    }

    public static class NetResponse {
        public byte[] bytResponse;
    }
}
