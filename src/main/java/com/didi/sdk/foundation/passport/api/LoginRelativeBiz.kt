/*
 * Sends three passport-related requests: an ID card status check, a login by ticket and ID card
 * number, and a ticket change for a sub company. Each method builds a NetRequest inside the block
 * given to NetManager.runAsync and hands the nullable callback straight to NetClient's execute, so
 * results arrive only through that callback. The methods share no state and need no call order.
 * Only the ticket change attaches the stored user token and current coordinates; the login adds
 * the city id.
 */
package com.didi.sdk.foundation.passport.api

import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.model.ChildCompanyResponse
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse
import com.didi.sdk.tools.utils.NetManager

class LoginRelativeBiz {
    
    fun doCheckIdCardStatus(token: String, callback: NetRequestCallback<NCheckIdStatusResponse>?) {
        NetManager.runAsync {
            val request = NetRequest.Builder()
                .path("dCheckIdCardStatus/index")
                .post(false)
                .addParam("token", token)
                .build()
            NetClient.getInstance().execute(request, callback)
        }
    }
    
    fun doLoginByTicket(ticket: String?, idCardNo: String?, callback: NetRequestCallback<LoginResponse>?) {
        NetManager.runAsync {
            val request = NetRequest.Builder()
                .path("dLogin/index")
                .post(false)
                .addParam("token", ticket ?: "")
                .addParam("id_card_no", idCardNo ?: "")
                .addParam("city_id", LocationInfo.getInstance().getCityId())
                .build()
            NetClient.getInstance().execute(request, callback)
        }
    }

    companion object {
        const val ERRNO_JUMP_WEB = 2172
    }

    fun dChangeTicket(companyId: String?,
                      productType: Int,
                      callback: NetRequestCallback<ChildCompanyResponse>?) {
        NetManager.runAsync {
            // Unlike the other two requests, no post(false) is set here, so the builder's default
            // applies.
            val request = NetRequest.Builder()
                .token(UserStore.getInstance().getToken())
                .path("dChangeTicket")
                .addParam("sub_company_id", companyId ?: "")
                .addParam("product_type", productType)
                .addParam("lat", LocationInfo.getInstance().getLat())
                .addParam("lng", LocationInfo.getInstance().getLng())
                .build()
            NetClient.getInstance().execute(request, callback)
        }
    }

}
