/*
 * Compares two JSON strings by parsed structure rather than text, using Gson's JsonElement tree
 * equality. compareAsync runs compareSync on Dispatchers.Default. compareSync takes cheap exits
 * before parsing. compareByModel parses both inputs as objects and strips object-valued log_data
 * from each quick_links entry before comparing. In both compare methods, parse errors are reported
 * to ErrorReporter and treated as unequal.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.ErrorReporter
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 快速JSON比较工具
 *
 */
object FastJsonComparator {

    private val gson = Gson()

    /**
     * 异步比较两个JSON字符串
     * @param json1 第一个JSON字符串
     * @param json2 第二个JSON字符串
     * @return 如果两个JSON完全相同返回true，否则返回false
     */
    suspend fun compareAsync(json1: String?, json2: String?): Boolean = withContext(Dispatchers.Default) {
        compareSync(json1, json2)
    }

    /**
     * 同步比较两个JSON字符串
     * @param json1 第一个JSON字符串
     * @param json2 第二个JSON字符串
     * @return 如果两个JSON完全相同返回true，否则返回false
     */
    fun compareSync(json1: String?, json2: String?): Boolean {
        if (json1 === json2) return true
        if (json1 == null || json2 == null) return false
        // Unequal lengths return false without parsing, so {"a":1} and { "a":1 } count as
        // different.
        if (json1.length != json2.length) return false

        // 快速判断：字符串完全相同
        if (json1 == json2) return true

        return try {
            val obj1: JsonElement = gson.fromJson(json1, JsonElement::class.java)
            val obj2: JsonElement = gson.fromJson(json2, JsonElement::class.java)
            // Object equality ignores key order but array equality does not: {"a":1,"b":2} and
            // {"b":2,"a":1} have equal lengths, differ as text, and parse equal, giving true.
            obj1 == obj2
        } catch (e: Exception) {
            ErrorReporter.getInstance().report("FastJsonComparator", "json字符串对比失败")
            false
        }
    }

    /**
     * 将两个json字符串解析为JsonObject，移除quick_links中的log_data字段后再比较
     */
    fun compareByModel(json1: String?, json2: String?): Boolean {
        if (json1 === json2) return true
        if (json1 == null || json2 == null) return false

        return try {
            val obj1 = gson.fromJson(json1, JsonObject::class.java)
            val obj2 = gson.fromJson(json2, JsonObject::class.java)
            // Removal mutates only the parsed trees, never the input strings.
            removeLogDataMap(obj1)
            removeLogDataMap(obj2)
            obj1 == obj2
        } catch (e: Exception) {
            ErrorReporter.getInstance().report("FastJsonComparator", "json对比失败: " + e.message)
            false
        }
    }

    /**
     * 移除json中quick_links各项的log_data字段
     */
    private fun removeLogDataMap(jsonObj: JsonObject) {
        try {
            // 针对 quick_links[x].log_data 结构
            jsonObj.getAsJsonArray("quick_links")?.forEach { quickLink ->
                if (quickLink.isJsonObject) {
                    val obj = quickLink.asJsonObject
                    val logData = obj["log_data"]
                    // Only object-valued log_data is removed, so a string log_data still affects
                    // equality.
                    if (logData != null && logData.isJsonObject) {
                        obj.remove("log_data")
                    }
                }
            }
        } catch (e: Exception) {
            ErrorReporter.getInstance().report("FastJsonComparator", "json字符串对比失败")
        }
    }

}
