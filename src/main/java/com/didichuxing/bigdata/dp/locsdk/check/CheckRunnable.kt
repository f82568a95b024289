/*
 * Runs one stability check pass, then calls the manager's stop.
 */
package com.didichuxing.bigdata.dp.locsdk.check

object CheckRunnable : Runnable {
    override fun run() {
        LocationStabilityCheckManager.runCheck()
        LocationStabilityCheckManager.stop()
    }
}
