/*
 * Defines what a React Native container must provide: messaging plus the base container contract,
 * a business delegate, an attached ReactHost, an integer container state and JSON instance
 * arguments. The companion object holds two state codes and string keys. Every default method only
 * logs and returns a neutral value (null, an empty map, UNKNOWN or false), so an implementation
 * overrides just the hooks it needs.
 */
package com.didi.drn.api.core

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.didi.drn.api.DRNMessenger
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.util.DRNLog
import com.facebook.drn.api.RNContainer
import com.facebook.react.ReactHost
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.interfaces.fabric.ReactSurface
import org.json.JSONException
import org.json.JSONObject

interface DRNContainer : DRNMessenger, RNContainer {
    companion object {
        /**
         * These two codes are the only state values declared here, but setContainerState takes any
         * Int.
         */
        internal const val RN_CONTAINER_STATE_ERROR = -1
        internal const val RN_CONTAINER_STATE_NORMAL = 1

        /**
         * These two keys are public, unlike the internal constants around them, so code outside
         * this module can use them.
         */
        const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"
        const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"

        internal const val DRN_CALL_JS_EVENT = "DRN_CALL_JS_EVENT"

        internal const val APP_BACKGROUND = "APP_BACKGROUND"
        internal const val APP_ACTIVE = "APP_ACTIVE"

        internal const val RN_CONTAINER_APPEAR = "RN_CONTAINER_APPEAR"
        internal const val RN_CONTAINER_DISAPPEAR = "RN_CONTAINER_DISAPPEAR"
    }

    fun getDelegate(): DRNBusinessDelegate?

    fun setDelegate(delegate: DRNBusinessDelegate)

    fun attachReactNative(reactHost: ReactHost)

    fun getReactHost(): ReactHost?

    @Throws(JSONException::class)
    fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?)

    fun setContainerState(state: Int)

    fun getContainerState(): Int

    fun getCurrentContext(): Context? = null

    fun onRenderSuccess() {
        DRNLog.logger.log("onRenderSuccess default impl...")
    }

    fun onPerformanceItem(item: String, time: Long): Map<String, Long> {
        DRNLog.logger.log("onPerformanceItem default impl...,with: item = $item, time = $time")
        // Each call returns a new empty map, so the default reports no timings.
        return linkedMapOf()
    }

    fun onEngineState(state: DRNInstanceState) {
        DRNLog.logger.log("onEngineState default impl...")
    }

    /**
     * The default onEngineState stores nothing, so this default reports UNKNOWN whatever state was
     * passed to it.
     */
    fun getCurEngineState(): DRNInstanceState {
        DRNLog.logger.log("getCurEngineState default impl...")
        return DRNInstanceState.UNKNOWN
    }

    fun getReloadState(): Boolean {
        DRNLog.logger.log("getReloadState default impl...")
        return false
    }


    /**
     * The two overloads differ only in the type of initialProps; both defaults return null, so
     * callers must handle the case where no surface is created.
     */
    fun createSurface(
        context: Context,
        parent: ViewGroup,
        moduleName: String,
        initialProps: Bundle?,
        startTime: Long
    ): ReactSurface? {
        return null
    }

    fun createSurface(
        context: Context,
        parent: ViewGroup,
        moduleName: String,
        initialProps: WritableNativeMap?,
        startTime: Long
    ): ReactSurface? {
        return null
    }
}
