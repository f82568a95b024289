/*
 * Initializes the DrnEngine singleton with a configuration whose only customized part is
 * networking: a NetClient obtained for the current user's uid, a provider that returns an empty
 * map, and a provider of common request parameters.
 */
package com.peltelin.driver.app.third.drn

import android.app.Application
import com.didi.sdk.business.api.DrnConfigs
import com.didi.sdk.business.api.DrnEngine
import com.didi.sdk.business.api.UserStore
import com.didi.sdk.foundation.net.NetClient
import com.peltelin.driver.app.third.net.NetParamsHelper
import kotlin.jvm.JvmStatic

object DRNInitHelper {

    @JvmStatic
    fun init(app: Application) {
        val engine = DrnEngine.getInstance()
        // run ends with this, so configs is still the Builder rather than a built config, and
        // build(app) is deferred to the engine.init call below.
        val configs = DrnConfigs.Builder().run {
            //Network
            val networkBuilder = DrnConfigs.Network.Builder()
            networkBuilder.setNetClient(NetClient.getInstance(UserStore.getInstance().uid))
            networkBuilder.setEmptyMapProvider {
                emptyMap<String, Any?>()
            }
            networkBuilder.setCommonParamsProvider {
                NetParamsHelper.getParams(true)
            }
            setNetwork(networkBuilder.build())
            // Builder
            this
        }
        engine.init(configs.build(app))
    }
}
