// Stand-in for the maker's RPC library (not served): the content type of a call's request body.
package com.didichuxing.foundation.net.rpc.http.neheetdurhrdzlrpvol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface neheetdurhrdndurz {
    String neheetdurhrdzlrpvol();
}
