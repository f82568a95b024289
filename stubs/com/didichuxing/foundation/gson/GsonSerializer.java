// Stand-in for the maker's Gson codec of its RPC library (not served): JSON through Gson; a
// String result gets the reply text as it came.
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.rpc.RpcCodec;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

public class GsonSerializer implements RpcCodec {
    private static final Gson GSON = new Gson();

    @Override
    public String encode(Object value) {
        return GSON.toJson(value);
    }

    @Override
    public Object decode(String body, Type type) throws IOException {
        if (type == String.class) {
            return body;
        }
        try {
            return GSON.fromJson(body, type);
        } catch (JsonParseException e) {
            throw new IOException(e);
        }
    }
}
