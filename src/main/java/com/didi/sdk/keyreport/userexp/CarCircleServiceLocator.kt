/*
 * Supplies the car-circle repository by wrapping an RpcServiceCarCircle from RpcFactory that is
 * bound to a fixed base address.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.RpcFactory
import com.didi.sdk.keyreport.tools.RpcServiceCarCircle
import com.didi.sdk.keyreport.userexp.repository.UserExpCarCircleRepository

class CarCircleServiceLocator : UserExpCarCircleServiceLocator() {

    /**
     * UserExpCarCircleServiceLocator.instance() creates this class whenever its cached locator is
     * null, and each call here builds a new repository.
     */
    override fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository {
        return UserExpCarCircleRepository(
            RpcFactory.getCarCircleRpcService(
                context, RpcServiceCarCircle::class.java,
                "https://api.carcircle.example/"
            )
        )
    }

}
