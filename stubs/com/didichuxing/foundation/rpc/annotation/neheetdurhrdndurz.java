// Stand-in for the maker's RPC library (not served): OkHttp interceptors for every call of the service.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface neheetdurhrdndurz {
    Class<? extends okhttp3.Interceptor>[] neheetdurhrdzlrpvol();
}
