/*
 * Carries what SdkManager.init stores: the builder collects the app, the source type and a
 * function that yields driver details, and the private constructor copies them. All three stay
 * null unless set.
 */
package com.didi.sdk.business.api

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.foundation.protobuf.SourceType

/** What the map/suggestion SDK is set going with: the app, for which app, and where the driver's details come from. */
class SdkConfig private constructor(b: Builder) {
    val app: Application? = b.app
    val sourceType: SourceType? = b.sourceType
    /**
     * Invoked afresh on every SdkManager.getDriverInfo call; its result is not stored.
     */
    val driverInfoProvider: (() -> SugDriverInfo)? = b.driverInfoProvider

    class Builder {
        internal var app: Application? = null
        internal var sourceType: SourceType? = null
        internal var driverInfoProvider: (() -> SugDriverInfo)? = null

        fun setApp(app: Application?) = apply { this.app = app }
        fun setSourceType(sourceType: SourceType?) = apply { this.sourceType = sourceType }
        fun setDriverInfoProvider(provider: () -> SugDriverInfo) = apply { driverInfoProvider = provider }
        fun build() = SdkConfig(this)
    }
}
