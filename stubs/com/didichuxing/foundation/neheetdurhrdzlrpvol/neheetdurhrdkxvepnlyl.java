// Stand-in for the maker's RPC library (not served): the plain-text codec (a reply read as a String).
package com.didichuxing.foundation.neheetdurhrdzlrpvol;

import com.didichuxing.foundation.rpc.RpcCodec;

import java.lang.reflect.Type;

public class neheetdurhrdkxvepnlyl implements RpcCodec {
    @Override
    public String encode(Object value) {
        return String.valueOf(value);
    }

    @Override
    public Object decode(String body, Type type) {
        return body;
    }
}
