/*
 * Callback contract notified only when signing succeeds, carrying no data.
 */
package com.didi.payment.sign.sdk.sign

interface ISignResultCallback {
    fun onSignSuccess()
}
