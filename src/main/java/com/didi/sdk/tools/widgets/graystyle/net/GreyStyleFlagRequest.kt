/*
 * Holds a settable callback with one method for each answer; callback is null until set.
 */
package com.didi.sdk.tools.widgets.graystyle.net

/**
 * Asks the business side's backend whether the grey skin is on, and reports the answer to [callback].
 */
abstract class GreyStyleFlagRequest {

    var callback: Callback? = null

    interface Callback {
        fun onEnabled()
        fun onDisabled()
    }
}
