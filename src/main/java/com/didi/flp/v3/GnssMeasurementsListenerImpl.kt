/*
 * Forwards every GNSS measurements callback, including a null one, to the ESKF work thread as a
 * GnssMeasurementsTask.
 */
package com.didi.flp.v3

import com.didi.vdr.GNSSMeasurementsListener

class GnssMeasurementsListenerImpl :GNSSMeasurementsListener{
    override fun onGnssMeasurementsReceived(eventArgs: String?) {
        eskfWorkThreadDispatcher.post(GnssMeasurementsTask(eventArgs))
    }
}
