// Stand-in for the maker's RPC library (not served): writes a request body and reads a reply.
package com.didichuxing.foundation.rpc;

import java.io.IOException;
import java.lang.reflect.Type;

public interface RpcCodec {
    String encode(Object value);

    Object decode(String body, Type type) throws IOException;
}
