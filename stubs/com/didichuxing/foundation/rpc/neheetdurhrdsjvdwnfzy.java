// Stand-in for the maker's RPC library (not served): the scrambled name of RpcService.
package com.didichuxing.foundation.rpc;

public interface neheetdurhrdsjvdwnfzy extends RpcService {

    /** The scrambled name of RpcService.Callback. */
    interface neheetdurhrdzlrpvol_2<T> extends RpcService.Callback<T> {
    }
}
