package com.didi.sdk.testcase.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field.
 * Kept in class files only, not visible at runtime.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface UserInfoCallback {
}
