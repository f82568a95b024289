/*
 * Callback for location updates and errors; both arguments are nullable.
 */
package com.didichuxing.bigdata.dp.locsdk.common

interface DLocationListener {
    fun onLocationChanged(location: DLocation?)

    fun onLocationError(error: DLocationError?)
}
