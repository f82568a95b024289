// Stand-in for the remote-config (Apollo) SDK: the params a toggle fetch sends.
package com.didichuxing.apollo.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestParams {
    public final Map<String, Object> params = new LinkedHashMap<>();

    public Map<String, Object> getParams() {
        return params;
    }
}
