// Stand-in for the maker's RPC library (not served): the scrambled name of RpcServiceFactory.
package com.didichuxing.foundation.rpc;

import android.content.Context;

public class neheetdurhrdxwbljuqql extends RpcServiceFactory {

    public neheetdurhrdxwbljuqql(Context context) {
        super(context);
    }

    public <T extends RpcService> T neheetdurhrdzlrpvol(Class<T> service, String baseUrl) {
        return newRpcService(service, baseUrl);
    }
}
