/*
 * Watches the stream of location fixes for a network (NLP) fix that lands implausibly far from a
 * nearby GPS or earlier fix, and sends at most one analytics event per calendar day when it finds
 * one. onLocation pairs each incoming GPS or NLP fix with a remembered earlier fix and hands the
 * pair to checkDrift. checkDrift applies distance, time and speed thresholds from the remote drift
 * config, then a sample-rate check, before trackDrift reports the pair. The time of the last
 * report is kept in private SharedPreferences, so the constructor can tell whether today's report
 * was already sent, even after a restart.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3.drift;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocationTypeUtils;
import com.didichuxing.bigdata.dp.locsdk.LocMonitorRemoteConfig;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;
import com.didi.flp.v2.monitor.SampleDecider;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class DriftNlpMonitor {

    private static final String logTag = "LocMonitorManager: ";

    private Context context;
    private final LocMonitorRemoteConfig.DriftConfig driftConfig;
    private DIDILocation lastLocation;
    private DIDILocation lastGpsLocation;
    /**
     * True once a drift event has been sent today; onLocation ignores all input while it is set.
     */
    private boolean driftReported;

    private static final String monitorPrefsName = "locsdk_monitor";
    private static final String driftTimeKey = "drift_nlp_omaged_time";

    /**
     * These three are rewritten from the config on every checkDrift call and only read inside that
     * call.
     */
    private int minSpeed;
    private int minTimeGap;
    private int minDistance;

    public DriftNlpMonitor(Context context) {
        this.context = context.getApplicationContext();
        driftConfig = LocMonitorRemoteConfig.getDriftConfig();

        final Calendar oldCal = Calendar.getInstance();
        oldCal.setTimeInMillis(getDriftNlpOmagedTime());
        final Calendar calendar = Calendar.getInstance();
        // The stored time defaults to 0 when nothing was ever saved, which gives a year that does
        // not match today.
        driftReported = isSameDay(oldCal, calendar);
        log("init p:" + driftConfig + ", mSavedDay:" + oldCal.get(Calendar.YEAR)
                + "-" + oldCal.get(Calendar.MONTH) + "-" + oldCal.get(Calendar.DATE)
                + ", mIsDriftNlpAleadyOmaged:" + driftReported);
    }

    public void onLocation(DIDILocation location) {
        if (driftReported) {
            return;
        }

        // A null config means no drift checks at all; location history is not updated either.
        if (driftConfig == null || location == null) {
            return;
        }

        if (LocationTypeUtils.isGps(location)) {
            lastGpsLocation = location;
            // A GPS fix that directly follows an NLP fix is compared with that NLP fix.
            if (LocationTypeUtils.isNlp(lastLocation)) {
                checkDrift(lastGpsLocation, lastLocation);
            }
        } else if (LocationTypeUtils.isNlp(location)) {
            // For an NLP fix the reference is the last GPS fix seen; otherwise the previous fix of
            // any type is used, so checkDrift then applies the NLP thresholds.
            DIDILocation latestGpsLocation = null;
            if (lastGpsLocation != null) {
                latestGpsLocation = lastGpsLocation;
            } else if (lastLocation != null) {
                latestGpsLocation = lastLocation;
            }

            if (latestGpsLocation != null) {
                checkDrift(latestGpsLocation, location);
            }
        }

        // Updated only after the check, so the check above compares against the previous fix;
        // fixes that are neither GPS nor NLP are remembered too.
        lastLocation = location;
    }

    private boolean checkDrift(DIDILocation gpsLocation, DIDILocation nlpLocation) {
        log("checkNlp last:" + gpsLocation + ", nlp:" + nlpLocation);

        int disMeters = (int) com.didi.flp.utils.DistanceUtils.distance(gpsLocation.getLongitude(),
                gpsLocation.getLatitude(), nlpLocation.getLongitude(), nlpLocation.getLatitude());

        // thresholds depend on whether the earlier fix came from GPS
        if (LocationTypeUtils.isGps(gpsLocation)) {
            minSpeed = driftConfig.gpsMinSpeed;
            minTimeGap = driftConfig.gpsMinTimeGap;
            minDistance = driftConfig.gpsMinDistance;
        } else {
            minSpeed = driftConfig.nlpMinSpeed;
            minTimeGap = driftConfig.nlpMinTimeGap;
            minDistance = driftConfig.nlpMinDistance;
        }

        // Example: fixes 12000 ms apart and 600 m apart give gapt 12.0 and v 50 m/s. A pair is
        // rejected early only when it is both closer in time than minTimeGap and nearer than
        // minDistance.
        int tg = (int) Math.abs(gpsLocation.getTime() - nlpLocation.getTime());
        if (tg < minTimeGap && disMeters < minDistance) {
            return false;
        }

        float gapt = tg / 1000F;
        float v = disMeters / gapt;
        if (v < minSpeed) {
            return false;
        }

        // Even a qualifying pair is reported only when it is picked by the configured sample rate,
        // so checks keep running on later fixes.
        if (!SampleDecider.isSampled(driftConfig.sampleRate)) {
            return false;
        }

        log("do trackLocDriftNlp, dis:" +
                disMeters +
                ", gapt:" + gapt +
                ", speed:" + v);

        trackDrift(gpsLocation, nlpLocation);

        return true;
    }

    private void trackDrift(DIDILocation gps, DIDILocation nlp) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("gps_lat", gps.getLatitude());
        param.put("gps_lng", gps.getLongitude());
        param.put("gps_time", gps.getTime());
        param.put("gps_provider", gps.getProvider());

        param.put("nlp_lat", nlp.getLatitude());
        param.put("nlp_lng", nlp.getLongitude());
        param.put("nlp_time", nlp.getTime());
        param.put("nlp_provider", nlp.getProvider());

        param.put("ddfp", SystemUtil.getIMEI());
        param.put("gps_acc", gps.getAccuracy());

        Bundle bundle = gps.getExtra();
        // The satellite count is read from the GPS fix's extras, with -1 when there are no extras
        // or no such key.
        int gpsSatNum = bundle == null ? -1 : bundle.getInt("EXTRA_KEY_FIX_LOC_SATELLITE_NUM", -1);
        param.put("gps_sate", gpsSatNum);

        OmegaSDK.trackEvent("map_locsdk_monitor_drift_nlp_bt", param);
        log("trackLocDriftNlp:" + param);

        // report at most once a day
        driftReported = true;
        // Saving the report time lets a new instance start with driftReported already true for the
        // rest of the same day.
        SharedPreferences sp = context.getSharedPreferences(monitorPrefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(driftTimeKey, System.currentTimeMillis());
        editor.apply();
    }

    public long getDriftNlpOmagedTime() {
        long result = 0L;
        SharedPreferences sp = context.getSharedPreferences(monitorPrefsName, Context.MODE_PRIVATE);
        try {
            // A read failure falls back to 0, which is treated as "not reported today".
            result = sp.getLong(driftTimeKey, 0);
        } catch (Exception e) {
            e.printStackTrace();
            log("getDriftNlpOmagedTime e:" + e.getMessage());
        }
        return result;
    }

    /**
     * Compares year and day-of-year in the default time zone, so a report just before midnight
     * allows another one right after it.
     */
    private boolean isSameDay(Calendar oldCal, Calendar newCal) {
        return oldCal != null
                && newCal != null
                && (oldCal.get(Calendar.YEAR) == newCal.get(Calendar.YEAR))
                && (oldCal.get(Calendar.DAY_OF_YEAR) == newCal.get(Calendar.DAY_OF_YEAR));
    }

    private void log(String message) {
        LogHelper.INSTANCE.logBamai(logTag + message);
    }
}
