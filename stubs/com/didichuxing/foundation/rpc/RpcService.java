// Stand-in for the maker's RPC library (not served): the marker of a service interface that
// RpcServiceFactory turns into HTTP calls, and the callback those calls answer through.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {

    interface Callback<T> {
        void onSuccess(T value);

        void onFailure(IOException exception);
    }
}
