/*
 * Holds the data object of the last accepted config answer. update parses an answer and swaps it
 * in whole, and getConfig reads one named object from it. A missing name gives an invalid Config
 * whose values are all defaults.
 */
package com.didi.sdk.business.api

import org.json.JSONException
import org.json.JSONObject

/** The server's app config by name, as the last config fetch delivered it. */
class ConfigStore private constructor() {
    /**
     * Volatile and replaced, never mutated, so a reader sees either the old config or the new one
     * whole.
     */
    @Volatile
    private var configs = JSONObject()

    /** One named config: valid when the server sent it; [value] holds its fields. */
    class Config(val isValid: Boolean, val value: Value)

    class Value(private val json: JSONObject) {
        // optInt returns def when the key is missing or its value cannot be read as a number.
        fun getInt(key: String, def: Int): Int = json.optInt(key, def)
        fun getString(key: String, def: String): String = json.optString(key, def)
    }

    fun getConfig(name: String): Config {
        val json = configs.optJSONObject(name)
        // A missing name gives isValid false and a Value backed by an empty object, so every
        // getter returns its default.
        return Config(json != null, Value(json ?: JSONObject()))
    }

    /** Takes a config answer; false (and nothing changes) unless it is JSON with errno 0 and a data object. */
    fun update(answer: String?): Boolean {
        val data = try {
            val json = JSONObject(answer ?: return false)
            // A missing errno reads as -1, so {"data":{}} with no errno is rejected and the held
            // config stays.
            if (json.optInt("errno", -1) != 0) return false
            json.optJSONObject("data") ?: return false
        } catch (e: JSONException) {
            return false
        }
        configs = data
        return true
    }

    companion object {
        private val theInstance = ConfigStore()

        @JvmStatic
        fun getInstance() = theInstance
    }
}
