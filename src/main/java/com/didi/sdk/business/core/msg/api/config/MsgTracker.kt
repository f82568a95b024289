/*
 * Holds only the delegate interface; the object itself keeps no state.
 */
package com.didi.sdk.business.core.msg.api.config

/** Message-centre tracking; the host may hand in a delegate through MsgCenterConfig. */
object MsgTracker {
    interface ITrackerDelegate
}
