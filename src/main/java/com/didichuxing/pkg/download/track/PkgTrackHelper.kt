/*
 * Builds PTracker instances and the extra maps that go with the offline-package SDK's events.
 * track sets a fixed SDK name and version and fills only the module fields that are given. The
 * other helpers add the environment lane from PkgDownloadSdk, so every event records it, as an
 * empty string when no provider is registered.
 */
package com.didichuxing.pkg.download.track

import android.text.TextUtils
import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackerConfig
import com.didichuxing.pkg.download.core.PkgDownloadSdk

/**
 * @desc 埋点中解耦的[PkgTrackHelper]类
 */
internal object PkgTrackHelper {

    /**
     * 创建[PTracker]
     */
    internal fun track(
        moduleName: String? = null,
        moduleVersion: String? = null,
        resource: String? = null
    ): PTracker {
        // A new config and tracker are made on every call; nothing is cached between calls.
        val tracker = TrackerConfig()
        tracker.sdkName = "Offline"
        tracker.sdkVersion = "1.9.4"
        // Blank or null arguments are skipped, so the config keeps whatever default it already
        // holds for that field instead of an empty string.
        if (!TextUtils.isEmpty(moduleName)) tracker.moduleName = moduleName
        if (!TextUtils.isEmpty(moduleVersion)) tracker.moduleVersion = moduleVersion
        if (!TextUtils.isEmpty(resource)) tracker.resource = resource
        return PTracker(tracker)
    }

    /**
     * 创建需要的业务参数
     */
    internal fun getExtraMap(pkgType: String?): HashMap<String, Any> {
        // Example: getExtraMap(null) or getExtraMap("") gives a map with only o_xenv, while a
        // non-empty pkgType adds o_pkgtype as well.
        val extraMap = HashMap<String, Any>()
        // The non-null assertion holds because TextUtils.isEmpty returns true for null, so this
        // branch only runs with a non-empty value.
        if (!TextUtils.isEmpty(pkgType)) extraMap["o_pkgtype"] = pkgType!!
        // The environment lane is added to every extra map, so each event can be told apart by
        // environment even when no package type is given.
        extraMap["o_xenv"] =
            PkgDownloadSdk.getInstance().getXenv()
        return extraMap
    }

    /**
     * 通用埋点-开始
     */
    internal fun trackNoPkgCommonEngineStart(
        track: PTracker,
        indicator: EngineItem.CommonIndicator
    ) {
        // Start and end events carry only the environment lane, with no package type, since these
        // common indicators are not tied to a package.
        val extraMap = HashMap<String, Any>()
        extraMap["o_xenv"] =
            PkgDownloadSdk.getInstance().getXenv()
        track.trackEngineStart(indicator, extraMap)
    }

    /**
     * 通用埋点-结束
     */
    internal fun trackNoPkgCommonEngineEnd(
        track: PTracker,
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String = "",
        errorCode: Int = 0
    ) {
        // With the defaults of an empty errorMsg and errorCode 0, a successful end can be tracked
        // without error details. All values are passed to trackEngineEnd unchanged.
        val extraMap = HashMap<String, Any>()
        extraMap["o_xenv"] =
            PkgDownloadSdk.getInstance().getXenv()
        track.trackEngineEnd(indicator, success, errorMsg, errorCode, extraMap)
    }
}
