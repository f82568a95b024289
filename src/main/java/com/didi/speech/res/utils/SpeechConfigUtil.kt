/*
 * Reads Apollo toggles and their experiment parameters, falling back to defaults when a toggle has
 * no experiment.
 */
package com.didi.speech.res.utils

import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject

/**
 * 读取apollo配置
 */
object SpeechConfigUtil {
    fun allow(switchKey: String) = Apollo.getToggle(switchKey).allow()

    /**
     * Yields defaultValue whenever the toggle carries no experiment.
     */
    fun <T : Any> getParam(switchKey: String, key: String, defaultValue: T): T {
        val toggle = Apollo.getToggle(switchKey)
        val exp = toggle.experiment
        var value = defaultValue
        if (exp != null) {
            value = exp.getParam(key, defaultValue)
        }
        return value
    }

    /**
     * Gives an empty JSONObject when there is no experiment, but null when the experiment JSON
     * lacks a "params" object.
     */
    fun getParams(apolloKey: String?): JSONObject? {
        val toggle = Apollo.getToggle(apolloKey)
        val exp = toggle.experiment
        if (exp == null) {
            return JSONObject()
        } else {
            return exp.paramsJson.optJSONObject("params")
        }
    }
}
