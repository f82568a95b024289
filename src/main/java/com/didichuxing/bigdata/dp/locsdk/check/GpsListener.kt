/*
 * Counts GPS fixes by adding one marker to the manager's shared GPS list on each callback,
 * ignoring the fix itself.
 */
package com.didichuxing.bigdata.dp.locsdk.check

import com.didichuxing.bigdata.dp.locsdk.OSLocationWrapper
import com.didichuxing.bigdata.dp.locsdk.impl.v3.GpsManager

object GpsListener : GpsManager.GPSListener {

    override fun onLocationChanged(location: OSLocationWrapper?) {
        LocationStabilityCheckManager.gpsCache.add(1)
    }

}
