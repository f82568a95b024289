/*
 * Static wrappers over NetUtil that return only the raw response bytes; any exception from NetUtil
 * passes straight to the caller.
 */
package com.didi.map.route;

import com.didi.hawaii.net.NetUtil;

public class NetFetcher {
    
    /**
     * Sends data as the request body; returns null when NetUtil returns no response object.
     */
    public static byte[] postBytes(String url, byte[] data) throws Exception {
        NetUtil.NetResponse resp = NetUtil.doPost(url, data);
        return resp != null ? resp.bytResponse : null;
    }

    /**
     * Returns null when NetUtil returns no response object.
     */
    public static byte[] getBytes(String url) throws Exception {
        NetUtil.NetResponse resp = NetUtil.doGet(url);
        return resp != null ? resp.bytResponse : null;
    }
}
