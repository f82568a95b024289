/*
 * Reads a field declared on the object's own runtime class, not an inherited one, and logs and
 * returns null when lookup or access fails.
 */
package com.didi.sdk.the_one_executors.util

fun getFieldSafe(obj: Any, fieldName: String, isPrivate: Boolean = false): Any? {
    try {
        val field = obj.javaClass.getDeclaredField(fieldName)
        if (isPrivate) field.isAccessible = true
        return field.get(obj)
    } catch (e: Exception) {
        LogUtil.e("getFieldSafe error on $obj $fieldName")
    }

    return null
}
