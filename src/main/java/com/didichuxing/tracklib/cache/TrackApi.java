/*
 * Names remote API methods as string constants, implicitly public static final because they are
 * declared in an interface, so callers refer to them instead of repeating literals.
 */
package com.didichuxing.tracklib.cache;

public interface TrackApi {
    String reportDriverInfo = "pf.dss.reportDriverInfo";

    String startJourney = "pf.dss.startJourney";

    String endJourney = "pf.dss.endJourney";

    String heartbeatWithImu = "pf.dss.heartbeatWithIMU";

    String heartbeat = "pf.dss.heatbeat";

    String uploadRiskInfo = "pf.dss.uploadRiskInfo";

    String startDistraction = "pf.dss.startDistraction";

    String endDistraction = "pf.dss.endDistraction";

    String distractionExempt = "pf.dss.distractionExempt";

    String getRuleInfo = "pf.dss.getRuleInfo";

    String reportSuddenInfo = "pf.dss.reportSuddenInfo";

    String reportRiskBehavior = "pf.dss.reportRiskBehavior";

    String reportDrivingRisk = "pf.dss.reportDrivingRisk";

    String reportCollision = "pf.dss.reportCollision";

    /**
     * Uses a different prefix from the pf.dss entries, as do the lj.dss and dss.xuanwu names
     * below.
     */
    String serverTime = "kop.time";

    String rideSafeCall = "lj.dss.d.rideSafeCall";

    String rideSafePoints = "lj.dss.d.rideSafePoints";

    String reportBumpAlert = "dss.xuanwu.b.reportBumpAlert";

    String getWarnDataByLocation = "dss.xuanwu.b.getDrivingWarnDataByLocation";
}
