/*
 * Stand-in for the SPI library's service-interface mark under its scrambled name: marks an
 * interface whose providers the service loader finds.
 */
package com.didichuxing.foundation.neheetdurhrdcqvpg.neheetdurhrdzlrpvol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface neheetdurhrdcqvpg {
}
