/*
 * Replaces React Native's core ExceptionsManager module so that JavaScript exception reports go
 * into the DRN exception pipeline. reportException reads message, name, stack and isFatal from the
 * report map, using defaults for missing values. It builds a JavascriptException that carries the
 * extra-data JSON, then adds isFatal and name to a parsed copy of that JSON. It resolves the
 * container from rootViewTag and passes everything as one ExceptionRequest to
 * ExceptionDistributionCenter.
 */
package com.didi.drn.exception

import com.didi.drn.api.core.DRNContainer
import com.didi.drn.exception.interceptor.ExceptionRequest
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.JavascriptException
import com.facebook.react.devsupport.interfaces.DevSupportManager
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.ExceptionsManagerModule
import com.facebook.react.util.ExceptionDataHelper
import com.facebook.react.util.JSStackTrace
import org.json.JSONObject

/**
 * DRN异常处理模块.<br>
 * 拦截{@link ExceptionsManagerModule}原生module的reportException API，用于DRN框架统一异常管理
 */
@ReactModule(name = "ExceptionsManager", canOverrideExistingModule = true)
class DRNExceptionsManagerModule(private val reactContext: ReactApplicationContext, devSupportManager: DevSupportManager) : ExceptionsManagerModule(devSupportManager) {

    private val TAG = "DRNExceptionsManagerMod"

    override fun reportException(data: ReadableMap?) {

        // A null map, a missing key and a null value all give an empty string, so message is never
        // null.
        val message = data?.run {
            if (hasKey("message")) {
                getString("message") ?: ""
            } else {
                ""
            }
        } ?: ""

        val name =  data?.run {
            if (hasKey("name")) {
                getString("name") ?: ""
            } else {
                ""
            }
        } ?: ""

        // Without a "stack" key an empty array is used.
        val stack = data?.run {
            if (hasKey("stack")) {
                getArray("stack")
            } else {
                Arguments.createArray()
            }
        } ?: Arguments.createArray()

        // getBoolean is read only when the key exists; a null map or a missing key gives false.
        val isFatal = data?.run {
            if (hasKey("isFatal")) {
                getBoolean("isFatal")
            } else {
                false
            }
        } ?: false

        // The extra data is taken from the whole report map, and the same JSON string is used
        // twice below.
        val extraDataString = ExceptionDataHelper.getExtraDataAsJson(data)

        val exception = JavascriptException(JSStackTrace.format(message, stack))
                .setExtraDataAsJson(extraDataString)

        // The string is parsed into a separate object, so the fields added next go only into the
        // request payload and not into the JSON already set on the exception.
        val jsonObject = JSONObject(extraDataString)

        jsonObject.put("isFatal",isFatal)

        jsonObject.put("name", name) // 异常名称

        // This is -1 when rootViewTag is missing or cannot be read as an int.
        val rootViewTag = jsonObject.optInt("rootViewTag",-1)

        val container = reactContext.resolveContainer(rootViewTag)

        // Containers that are not a DRNContainer are passed as null, so interceptors only ever see
        // a DRN container or nothing.
        val request = ExceptionRequest(
                exception,
                if (container is DRNContainer) container else null,
                jsonObject)

        //DRN框架错误管理中心
        ExceptionDistributionCenter.handleException(request)

    }

    /**
     * This override and the annotation flag together let this module register under
     * "ExceptionsManager" in place of the core module.
     */
    override fun canOverrideExistingModule(): Boolean {
        return true
    }



}
