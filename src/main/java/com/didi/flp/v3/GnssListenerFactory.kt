/*
 * Acts as a no-argument function returning a new GnssMeasurementsListenerImpl on each call, so it
 * can be passed to lazy().
 */
package com.didi.flp.v3

object GnssListenerFactory:() -> GnssMeasurementsListenerImpl {
    private fun createListener():GnssMeasurementsListenerImpl {
        return GnssMeasurementsListenerImpl()
    }

    override fun invoke(): GnssMeasurementsListenerImpl {
        return createListener()
    }
}
