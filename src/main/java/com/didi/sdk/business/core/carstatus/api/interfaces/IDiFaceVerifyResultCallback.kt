/*
 * A fun interface, so a Kotlin lambda can implement it directly.
 */
package com.didi.sdk.business.core.carstatus.api.interfaces

/** Told whether the driver passed the face verification an intercept asked for. */
fun interface IDiFaceVerifyResultCallback {
    fun onResult(result: Boolean)
}
