// Stand-in for the Eidlink eID SDK (not served): what its init is given.
package com.eidlink.idocr.sdk.bean;

import android.content.Context;

public class EidlinkInitParams {
    public final Context context;
    public final String appCode;
    public final String host;
    public final int appId;
    public final int port;

    public EidlinkInitParams(Context context, String appCode, String host, int appId, int port) {
        this.context = context;
        this.appCode = appCode;
        this.host = host;
        this.appId = appId;
        this.port = port;
    }
}
