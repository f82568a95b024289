// Stand-in for the maker's RPC library (not served): the codec that reads the response.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface neheetdurhrdcqvpg {
    Class<? extends com.didichuxing.foundation.rpc.RpcCodec> neheetdurhrdzlrpvol();
}
