/*
 * Sets up the map SDK by registering a config with the SDK manager that carries the application, a
 * fixed source type and a driver-info provider. The provider fills a new SugDriverInfo with
 * session values from the event-id provider, location info and debug switch, plus fixed constants.
 */
package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.DebugSwitch
import com.didi.sdk.business.api.EventIdProvider
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.SdkConfig
import com.didi.sdk.business.api.SdkManager
import com.didi.sdk.foundation.protobuf.SourceType

object MapInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // The provider is passed as a lambda, so driver info is built when the SDK invokes it
        // rather than once here.
        SdkManager.getInstance().init(
            SdkConfig.Builder()
                .setApp(app)
                .setSourceType(SourceType.SourceTypeRalterix)
                .setDriverInfoProvider { buildMapRouterDriverInfo() }
                .build()
        )
    }

    /**
     * Creates a new object on each call, so values taken from the singletons reflect their state
     * at that moment.
     */
    @JvmStatic
    private fun buildMapRouterDriverInfo(): SugDriverInfo = SugDriverInfo().apply {
        val eip = EventIdProvider.getInstance()
        token = eip.getToken()
        driverId = eip.getDriverId()
        driverPhoneNum = eip.getDriverPhoneNum()
        ticket = eip.getTicket()
        cityName = LocationInfo.getInstance().getCityName()
        bizType = DebugSwitch.getInstance().getBizType()
        roadDestDist = 3000
        accKey = MAP_ACCESS_KEY
        productId = MAP_PRODUCT_ID
        accessKeyId = DebugSwitch.getInstance().getAccessKeyId()
        companyId = DebugSwitch.getInstance().getCompanyId()
        appMarketChannel = DebugSwitch.getInstance().getAppMarketChannel()
        caseId = "1"
        textCursorColor = DebugSwitch.getInstance().getTextCursorColor()
    }

    /**
     * These constants are used above their declaration, which compiles because const vals in an
     * object are compile-time constants.
     */
    private const val MAP_PRODUCT_ID = 598
    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"
}
