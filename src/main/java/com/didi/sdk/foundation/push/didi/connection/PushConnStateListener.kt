/*
 * onSuccess and onFailure are alternatives; onFailure passes on the error number as it was given.
 */
package com.didi.sdk.foundation.push.didi.connection

/** The push link's state changes; [Callback] hears how getting a new push ticket after a kick-off went. */
interface PushConnStateListener {
    interface Callback {
        fun onSuccess()
        fun onFailure(errno: Int)
    }
}
