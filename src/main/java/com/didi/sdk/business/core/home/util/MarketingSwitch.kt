/*
 * Looks up the remote toggle again on every call, so a change applies the next time it is checked.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.ApolloManager

/** Whether marketing resources are tracked (remote toggle, off by default). */
object MarketingSwitch {

    private const val TOGGLE = "hhdriver_marketing_switch"

    @JvmStatic
    fun isEnabled(): Boolean = ApolloManager.instance().getToggle(TOGGLE, false).allow()
}
