// Stand-in for the maker's RPC library (not served): the thread a callback is run on.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface neheetdurhrdngmpam {
    ThreadType neheetdurhrdzlrpvol();
}
