// Stand-in for the SPI library's provider mark: says which interface a class provides (value or
// service) and under which alias. The class is found once it is listed in
// META-INF/services/<interface FQN>.
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    Class<?> value() default Object.class;

    Class<?> service() default Object.class;

    String alias() default "";
}
