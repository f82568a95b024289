/*
 * Sends the order id as a POST to the "dDrunkReminder" path on the user's base URL, and the result
 * is handed to the caller's callback as DrunkWakeInfo.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.UserStore
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.NetManager

class DrunkWakeBiz {
    companion object{
    /**
     * 请求酒驾检测唤醒信息
     */
     
        fun requestDrunkWakeInfo(orderId: String, callback: NetRequestCallback<DrunkWakeInfo>){
            // Building and sending both happen inside the block given to NetManager.execute, so
            // nothing is sent until NetManager runs that block.
            NetManager.execute {

                val netRequest = NetRequest.Builder()
                        .host(UserStore.getInstance().baseUrl)
                        .path("dDrunkReminder")
                        .method(NetRequestType.POST)
                        .param("order_id", orderId)
                        .build()
                NetClient.getInstance().send(netRequest, callback)

            }
        }
    }


}
