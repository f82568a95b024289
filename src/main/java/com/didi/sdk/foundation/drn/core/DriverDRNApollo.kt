/*
 * Gates DRN on the hhdriver_drn_enable toggle and persists its state in storage. enable() reports
 * the value stored when this object was first loaded, so toggle changes written by init take
 * effect only on a later load.
 */
package com.didi.sdk.foundation.drn.core

import com.didi.sdk.business.api.ApolloProvider
import com.didi.sdk.business.api.ServiceProviderFactory
import com.didichuxing.apollo.sdk.IToggle
import kotlin.jvm.JvmStatic

object DriverDRNApollo {
    private const val SP_KEY = "key_storage_drn_enable"
    private val spDrnEnable = ServiceProviderFactory
            .get()
            .getStorage("storage_drn_enable")
    // Read once from storage; refreshConfig only updates the stored value.
    private var enableDrn = spDrnEnable.getBoolean(SP_KEY, false)

    @JvmStatic
    fun init() {
        val toggle = ApolloProvider.getInstance().getToggle("hhdriver_drn_enable") { refreshConfig(it) }
        refreshConfig(toggle)
    }

    @JvmStatic
    fun enable(): Boolean {
        return enableDrn
    }

    @JvmStatic
    fun getDrnPageConfig(page: String?): String {

        // Returns the page's string parameter from hhdriver_drn_page_config, or an empty string
        // when none is set.
        return ApolloProvider.getInstance()
                .get("hhdriver_drn_page_config")
                .params
                .getStringParam(page, "")
    }


    private fun refreshConfig(toggle: IToggle) {
        spDrnEnable.putBoolean(SP_KEY, toggle.isEnable)
    }
}
