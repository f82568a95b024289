/*
 * Serializes any value, null included, to JSON with one shared Gson.
 */
package com.draberio.bundle.manager.core

import com.google.gson.Gson

object JsonHelper {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)
}
