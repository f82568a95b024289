/*
 * VDRManager passes each event in the JSON form that its toJson builds.
 */
package com.didi.vdr

/**
 * Receives raw GNSS measurements, one JSON text per measurement event.
 */
interface GNSSMeasurementsListener {
    fun onGnssMeasurementsReceived(eventArgs: String?)
}
