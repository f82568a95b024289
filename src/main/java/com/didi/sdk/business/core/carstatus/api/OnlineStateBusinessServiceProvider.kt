/*
 * Both callbacks take a Boolean. OnlineStateApi only ever calls onOnlineStateChanged, and the
 * adapter lets a listener skip the callbacks it does not need.
 */
package com.didi.sdk.business.core.carstatus.api

/** Contract of the driver's online (出车) and service state as business modules listen to it. */
interface OnlineStateBusinessServiceProvider {

    interface OnlineStateListener {
        fun onOnlineStateChanged(online: Boolean)

        fun onServiceStateChanged(online: Boolean)
    }

    /** Listener with empty bodies, so a subclass overrides only what it needs. */
    abstract class OnlineStateAdapter : OnlineStateListener {
        override fun onOnlineStateChanged(online: Boolean) {}

        override fun onServiceStateChanged(online: Boolean) {}
    }
}
