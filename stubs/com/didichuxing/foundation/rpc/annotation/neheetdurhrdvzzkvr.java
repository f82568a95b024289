// Stand-in for the maker's RPC library (not served): a path; the service's path comes before the call's.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface neheetdurhrdvzzkvr {
    String neheetdurhrdzlrpvol();
}
