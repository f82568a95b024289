/*
 * Supplies the default participation repository, wrapping a MapPoiRpcService for a fixed base URL
 * in a UserEXPRepository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context

import com.didi.sdk.keyreport.getRpcService1
import com.didi.sdk.keyreport.tools.MapPoiRpcService
import com.didi.sdk.keyreport.userexp.repository.UserEXPRepository

class DefaultServiceLocator : UserParticipationServiceLocator() {
    override fun getUserParticipationServiceLocator(context: Context): UserEXPRepository {
        //参与者接口 RPC
        val mapPoiRpcService = getRpcService1(
            context, MapPoiRpcService::class.java, "https://map-poi.service.example"
        )
        // Each call constructs a new repository around the service just obtained. Nothing is
        // cached in this class.
        return UserEXPRepository(mapPoiRpcService)
    }
}
