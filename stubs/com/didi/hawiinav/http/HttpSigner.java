// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): signs a request as the hex SHA-256 digest of its canonical text.
package com.didi.hawiinav.http;

import okio.ByteString;

public class HttpSigner {
    public static String sign(byte[] payload) {
        return ByteString.of(payload).sha256().hex();
    }
}
