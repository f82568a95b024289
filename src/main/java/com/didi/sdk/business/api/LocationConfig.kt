/*
 * Holds the settings that LocationInfo.init receives, fixed once built. The builder collects each
 * value, and each one stays null or false unless set. The private constructor copies them into
 * read-only properties. The Callback lets the app answer at call time whether serving and car
 * status are on and how the city lookup runs.
 */
package com.didi.sdk.business.api

import android.content.Context
import com.didi.sdk.foundation.protobuf.SourceType

/** How LocationInfo runs: for which app, language, app key, caching, and the app's answers ([Callback]). */
class LocationConfig private constructor(b: Builder) {
    /**
     * LocationInfo.getCoordinate reaches the location SDK through this context, so while it is
     * null no fix is ever returned.
     */
    val context: Context? = b.context
    val sourceType: SourceType? = b.sourceType
    val language: String? = b.language
    val isCacheEnabled: Boolean = b.cacheEnabled
    val appKey: String? = b.appKey
    val callback: Callback? = b.callback

    interface Callback {
        fun isServingEnabled(): Boolean
        fun isCarStatusEnabled(): Boolean
        /**
         * LocationInfo.getLocationDetail calls this afresh on each request, so a different
         * ProviderConfig returned later takes effect on the next call.
         */
        fun getProviderConfig(): ProviderConfig

        /** How the city of the current place is resolved. */
        interface ProviderConfig {
            fun getUserId(): String?
            fun getTimeout(): Int
            fun getMaxRetry(): Int
            fun isGeoReverseEnabled(): Boolean
            /**
             * Becomes Detail.url of the LocationDetail built by LocationInfo.
             */
            fun getReversePath(): String
        }
    }

    class Builder {
        internal var context: Context? = null
        internal var sourceType: SourceType? = null
        internal var language: String? = null
        internal var cacheEnabled = false
        internal var appKey: String? = null
        internal var callback: Callback? = null

        fun setContext(context: Context?) = apply { this.context = context }
        fun setSourceType(sourceType: SourceType?) = apply { this.sourceType = sourceType }
        fun setLanguage(language: String?) = apply { this.language = language }
        fun setCacheEnabled(enabled: Boolean) = apply { cacheEnabled = enabled }
        fun setAppKey(appKey: String?) = apply { this.appKey = appKey }
        fun setCallback(callback: Callback?) = apply { this.callback = callback }
        fun build() = LocationConfig(this)
    }
}
