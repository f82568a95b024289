// Stand-in for the service library's provider mark: names the interface (target) a class provides.
// The class is found once it is listed in META-INF/services/<target FQN>.
package com.didichuxing.foundation.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceRegistration {
    Class<?> target() default Object.class;
}
