/*
 * Keeps a process-wide registry that maps root view tags to named functions, and dispatches JSON
 * requests to those functions. Callers register one function map per tag, and the entry stays
 * until unRegisterLocalEvent removes it. invokeLocalEvent parses the request and finds the map by
 * tag, then the function by name. It returns either the function's result or a JSONObject with
 * errCode -1 and an errMsg.
 */
package com.didi.drn.localevent

import com.didi.drn.api.DRNFunction
import com.didi.drn.api.DRNFunctionCallback
import com.didi.drn.util.DRNLog
import org.json.JSONObject

object LocalEventModule {
    private val sLocalEventMap: MutableMap<Int, Map<String, DRNFunction>> = LinkedHashMap()

    private const val TAG = "LocalEvent"

    /**
     * Registering a tag that already exists replaces its whole function map rather than merging
     * the two.
     */
    fun registerLocalEvent(rootViewTag: Int, functionMap: Map<String, DRNFunction>) {
        sLocalEventMap[rootViewTag] = functionMap
    }

    fun unRegisterLocalEvent(rootViewTag: Int) {
        sLocalEventMap.remove(rootViewTag)
    }

    fun invokeLocalEvent(params: String, callback: DRNFunctionCallback): JSONObject {
        DRNLog.log(TAG, "invokeLocalEvent() called with: param = $params")
        // Malformed params make this constructor throw JSONException, so the caller gets an
        // exception instead of an error result.
        val jsonObject = JSONObject(params)
        // A missing tag defaults to -1, so a real tag of -1 is also rejected as illegal.
        val rootViewTag = jsonObject.optInt("rootViewTag", -1)
        val localEvent = jsonObject.optString("localEvent", "")
        // This is null when eventParam is absent or not an object, and it is passed on unchanged.
        val eventParam = jsonObject.optJSONObject("eventParam")
        val localEventResult = JSONObject()
        if (rootViewTag == -1 || localEvent.isEmpty()) {
            localEventResult.put("errCode", -1)
            localEventResult.put("errMsg", "rootViewTag or localEvent is illegal")
            return localEventResult
        }
        sLocalEventMap[rootViewTag]?.let { map ->
            map[localEvent]?.let {
                // If the function returns null, the caller receives an empty JSONObject.
                return it.invoke(eventParam, callback) ?: localEventResult
            } ?: let {
                DRNLog.log(TAG, "invokeLocalEvent can not find localEvent")
                localEventResult.put("errCode", -1)
                localEventResult.put("errMsg", "can not find localEvent")
                return localEventResult
            }
        } ?: let {
            DRNLog.log(TAG, "invokeLocalEvent can not find rootViewTag")
            localEventResult.put("errCode", -1)
            localEventResult.put("errMsg", "can not find rootViewTag")
            return localEventResult
        }
    }
}
