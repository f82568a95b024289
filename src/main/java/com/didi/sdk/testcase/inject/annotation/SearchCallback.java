package com.didi.sdk.testcase.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type, with an optional string value.
 * Retained at runtime.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface SearchCallback {

    // Defaults to an empty string, so the annotation may be used without giving a value.
    String value() default "";
}
