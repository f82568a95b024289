/*
 * Static helper that looks up a public method by name and parameter types and invokes it with no
 * target object.
 */
package com.didichuxing.upgrade.common;

import com.didichuxing.upgrade.util.UpgradeLogger;

import java.lang.reflect.Method;

/** Calls a static method found at run time; any failure gives null. */
public class ReflectionUtil {

    public static Object invoke(Class<?> clazz, String methodName, Class<?>[] parameterTypes, Object[] args) {
        try {
            // Null parameterTypes or args mean no arguments. A void method also returns null,
            // which cannot be told apart from a logged failure.
            Method method = clazz.getMethod(methodName, parameterTypes == null ? new Class<?>[0] : parameterTypes);
            return method.invoke(null, args == null ? new Object[0] : args);
        } catch (Exception e) {
            UpgradeLogger.log("UpgradeSDK_Reflection", methodName + ": " + e);
            return null;
        }
    }
}
