/*
 * Holds string constants: two action names for push link online and offline changes, and two
 * toggle keys grouped under a nested class.
 */
package com.didi.sdk.foundation.push

class PushConstants {
    /**
     * Action names for push link state changes
     */
    companion object {
        const val ACTION_PUSH_CONNECTED = "action_link_state_online"
        const val ACTION_LINK_STATE_OFFLINE = "action_link_state_offline"
    }

    class ApolloToggles {
        companion object {
            const val DRIVER_DIPUSH_CONNECT_MONITOR = "kfdriver_dipush_connect_monitor"
            const val KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout"
        }
    }


}
