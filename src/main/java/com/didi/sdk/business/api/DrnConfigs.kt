/*
 * Carries the app and an optional Network to DrnEngine.init. Both are put together through
 * builders. Network.Builder collects a NetClient and two map-producing functions.
 * DrnConfigs.Builder takes the Application only at build, so no config can exist without one.
 */
package com.didi.sdk.business.api

import android.app.Application
import com.didi.sdk.foundation.net.NetClient

/** What the React-Native (DRN) engine is set going with: the app and its network setup. */
class DrnConfigs private constructor(val app: Application, val network: Network?) {

    /** How RN pages reach the server: the client, and the params every request gets. */
    class Network private constructor(b: Builder) {
        val netClient: NetClient? = b.netClient
        val emptyMapProvider: (() -> Map<String, Any?>)? = b.emptyMapProvider
        /**
         * The providers are functions, so each call can produce fresh maps rather than a snapshot
         * taken at build time.
         */
        val commonParamsProvider: (() -> Map<String, Any?>)? = b.commonParamsProvider

        class Builder {
            internal var netClient: NetClient? = null
            internal var emptyMapProvider: (() -> Map<String, Any?>)? = null
            /**
             * Any field left unset stays null in the built Network.
             */
            internal var commonParamsProvider: (() -> Map<String, Any?>)? = null

            fun setNetClient(client: NetClient?) = apply { netClient = client }
            fun setEmptyMapProvider(provider: () -> Map<String, Any?>) = apply { emptyMapProvider = provider }
            fun setCommonParamsProvider(provider: () -> Map<String, Any?>) = apply { commonParamsProvider = provider }
            fun build() = Network(this)
        }
    }

    class Builder {
        private var network: Network? = null

        fun setNetwork(network: Network?) = apply { this.network = network }
        /**
         * network is null when setNetwork was never called.
         */
        fun build(app: Application) = DrnConfigs(app, network)
    }
}
