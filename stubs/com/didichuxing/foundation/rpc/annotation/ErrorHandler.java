// Stand-in for the maker's RPC library (not served): an OkHttp interceptor that turns a reply into an error.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ErrorHandler {
    Class<? extends okhttp3.Interceptor> response();
}
