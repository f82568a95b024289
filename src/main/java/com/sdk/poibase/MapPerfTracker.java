/*
 * Collects one-shot startup metrics (timestamps, coordinates and codes) in one shared map and
 * sends them as a single analytics event. Every method is synchronized on the lazily created
 * singleton. Each record method keeps only the first value for its key group and ignores later
 * calls. recordAnnotationUpdate triggers reportEvent, which fills missing time keys with -1 and
 * tracks the event through Omega once. reset clears the map and allows another report.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapPerfTracker {
    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static MapPerfTracker instance;

    /**
     * These strings become keys in attributes and so in the tracked event; hot and cold are never
     * used as keys anywhere in this class.
     */
    public static final String appLaunchType = "app_launch_type";
    public static final String hot = "hot";
    public static final String cold = "cold";
    public static final String appLaunchTime = "app_launch_time";
    public static final String mapCreateTime = "map_create_time";
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String mapShowTime = "map_show_time";
    public static final String mapVendor = "map_vendor";
    public static final String locFirstShowTime = "loc_first_show_time";
    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String pinRequestTime = "pin_request_time";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinResponseTime = "pin_response_time";
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseState = "pin_response_state";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat3 = "pin_result_lat3";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String annotationUpdateTime = "annotation_update_time";
    public static final String productId = "productid";
    public static final String addProductIdTime = "add_productid_time";
    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String locFirstErrTime = "loc_first_err_time";
    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String locationPoiResponseCode = "locationpoi_response_code";
    public static final String locationPoiResponseTime = "locationpoi_response_time";
    public static final String internalMapInitializedTime = "internal_map_initialized_time";

    /**
     * No dedicated record method in this class writes the keys below; within this class only
     * recordTime(key) can set them.
     */
    public static final String mapViewAdjustCount = "mapview_adjust_count";
    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";
    public static final String mainActivityOnstartTime = "mainactivity_onstart_time";
    public static final String mainActivityCreateTime = "mainactivity_create_time";
    public static final String splashStartTime = "splash_start_time";
    public static final String mapFragmentCreateTime = "mapfragment_create_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String bubbleShowTime = "bubble_show_time";
    public static final String locStartTime = "loc_start_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";

    /**
     * Set once the event is tracked, so reportEvent sends at most once until reset clears it.
     */
    private boolean reported = false;

    private MapPerfTracker() {
    }

    /**
     * Lazy creation is synchronized so that concurrent first calls still get one instance; every
     * instance method below locks on that same object.
     */
    public static synchronized MapPerfTracker getInstance() {
        if (instance == null) {
            instance = new MapPerfTracker();
        }
        return instance;
    }

    /**
     * Shared by every record method; values are Long times, Double coordinates, Integer codes, the
     * String launch type, or the Integer -1 placeholders from reportEvent.
     */
    private Map<String, Object> attributes = new HashMap<String, Object>();

    /**
     * Logs on every call, repeats included, but stores only the first time per key; for example,
     * recordTime(splashStartTime) at 1000 ms and again at 2500 ms logs both and keeps 1000.
     */
    public synchronized void recordTime(String key) {
        long time = System.currentTimeMillis();
        TrackLogger.log("Track", "%s=%s", key, time);
        if (attributes.containsKey(key)) {
            return;
        }
        attributes.put(key, time);
    }

    public synchronized void checkInitialized() {
        if (attributes == null) {
            return;
        }
    }

    public synchronized void recordAppLaunch(String appLaunchType) {
        // The parameter shadows the constant of the same name, so the key is qualified with the
        // class; unqualified, the caller's value would be used as the map key.
        if (attributes.get(MapPerfTracker.appLaunchType) != null) {
            return;
        }
        attributes.put(MapPerfTracker.appLaunchType, appLaunchType);
        attributes.put(MapPerfTracker.appLaunchTime, System.currentTimeMillis());
    }

    public synchronized void recordMapCreate() {
        if (attributes.get(MapPerfTracker.mapCreateTime) != null) {
            return;
        }
        attributes.put(MapPerfTracker.mapCreateTime, System.currentTimeMillis());
    }

    public synchronized void recordMapInitialize() {
        if (attributes.get(MapPerfTracker.mapInitializeTime) != null) {
            return;
        }
        attributes.put(MapPerfTracker.mapInitializeTime, System.currentTimeMillis());
    }

    public synchronized void recordMapShow() {
        if (attributes.get(MapPerfTracker.mapShowTime) != null) {
            return;
        }
        attributes.put(MapPerfTracker.mapShowTime, System.currentTimeMillis());
    }

    public synchronized void recordMapVendor(int mapVendorId) {
        if (attributes.get(MapPerfTracker.mapVendor) != null) {
            return;
        }
        attributes.put(MapPerfTracker.mapVendor, mapVendorId);
    }

    public synchronized void recordLocFirstShow(double longitude, double latitude) {
        // Only the longitude key is checked; the three values are written together, so its
        // presence stands for the whole group.
        if (attributes.get(MapPerfTracker.locFirstShowLng) != null) {
            return;
        }
        attributes.put(MapPerfTracker.locFirstShowLng, longitude);
        attributes.put(MapPerfTracker.locFirstShowLat, latitude);
        attributes.put(MapPerfTracker.locFirstShowTime, System.currentTimeMillis());
    }

    public synchronized void recordPinRequest(double longitude, double latitude, long time) {
        // Same group rule as above, except that the time comes from the caller rather than the
        // clock; recordPinResponse below works the same way for its four keys.
        if (attributes.get(MapPerfTracker.pinRequestLng) != null) {
            return;
        }
        attributes.put(MapPerfTracker.pinRequestLng, longitude);
        attributes.put(MapPerfTracker.pinRequestLat, latitude);
        attributes.put(MapPerfTracker.pinRequestTime, time);
    }

    public synchronized void recordPinResponse(double longitude, double latitude, int code, long time) {
        if (attributes.get(MapPerfTracker.pinResponseLng) != null) {
            return;
        }
        attributes.put(MapPerfTracker.pinResponseLng, longitude);
        attributes.put(MapPerfTracker.pinResponseLat, latitude);
        attributes.put(MapPerfTracker.pinResponseState, code);
        attributes.put(MapPerfTracker.pinResponseTime, time);
    }

    public synchronized void recordPinResult1(double longitude, double latitude) {
        // The guard is on the latitude key of slot 1; slots 2 and 3 follow the same pattern with
        // their own keys, so each slot keeps its first pair independently.
        if (attributes.get(MapPerfTracker.pinResultLat1) != null) {
            return;
        }
        attributes.put(MapPerfTracker.pinResultLat1, latitude);
        attributes.put(MapPerfTracker.pinResultLng1, longitude);
    }

    public synchronized void recordPinResult2(double longitude, double latitude) {
        if (attributes.get(MapPerfTracker.pinResultLat2) != null) {
            return;
        }
        attributes.put(MapPerfTracker.pinResultLat2, latitude);
        attributes.put(MapPerfTracker.pinResultLng2, longitude);
    }

    public synchronized void recordPinResult3(double longitude, double latitude) {
        if (attributes.get(MapPerfTracker.pinResultLat3) != null) {
            return;
        }
        attributes.put(MapPerfTracker.pinResultLat3, latitude);
        attributes.put(MapPerfTracker.pinResultLng3, longitude);
    }

    /**
     * Unlike the other record methods, this one does not return early. The first call, say at
     * t=5000, stores position and time, and reportEvent sends the event. A second call stores
     * nothing, and reportEvent stops at the reported check after redoing its -1 fills.
     */
    public synchronized void recordAnnotationUpdate(double longitude, double latitude, long time) {
        if (attributes.get(MapPerfTracker.annotationUpdateLng) == null) {
            attributes.put(MapPerfTracker.annotationUpdateLng, longitude);
            attributes.put(MapPerfTracker.annotationUpdateLat, latitude);
            attributes.put(MapPerfTracker.annotationUpdateTime, time);
        }
        reportEvent();
    }

    public synchronized void recordProductId(int productId) {
        if (attributes.get(MapPerfTracker.productId) != null) {
            return;
        }
        attributes.put(MapPerfTracker.productId, productId);
        attributes.put(MapPerfTracker.addProductIdTime, System.currentTimeMillis());
    }

    public synchronized void recordLocFirstError(int errorCode) {
        if (attributes.get(MapPerfTracker.locFirstErrCode) != null) {
            return;
        }
        attributes.put(MapPerfTracker.locFirstErrCode, errorCode);
        attributes.put(MapPerfTracker.locFirstErrTime, System.currentTimeMillis());
    }

    public synchronized void recordLocationPoiResponse(int responseCode) {
        if (attributes.get(MapPerfTracker.locationPoiResponseCode) != null) {
            return;
        }
        attributes.put(MapPerfTracker.locationPoiResponseCode, responseCode);
        attributes.put(MapPerfTracker.locationPoiResponseTime, System.currentTimeMillis());
    }

    public synchronized void reset() {
        // Clearing also drops the -1 placeholders, so record methods accept values again and a
        // fresh event can be sent.
        attributes.clear();
        reported = false;
    }

    /**
     * The fills run before the reported check, so they happen even on calls that send nothing. A
     * -1 written here makes later recordMapCreate, recordMapInitialize, recordMapShow and
     * recordTime on the same keys return early. Methods guarded on a coordinate or code key still
     * overwrite the -1 time.
     */
    public synchronized void reportEvent() {
        if (attributes.get(MapPerfTracker.mapCreateTime) == null) {
            // The -1 autoboxes to Integer, while real times are Long, so the same key can carry
            // either number type in the event.
            attributes.put(MapPerfTracker.mapCreateTime, -1);
        }
        if (attributes.get(MapPerfTracker.mapInitializeTime) == null) {
            attributes.put(MapPerfTracker.mapInitializeTime, -1);
        }
        if (attributes.get(MapPerfTracker.locFirstShowTime) == null) {
            attributes.put(MapPerfTracker.locFirstShowTime, -1);
        }
        if (attributes.get(MapPerfTracker.mapShowTime) == null) {
            attributes.put(MapPerfTracker.mapShowTime, -1);
        }
        if (attributes.get(pinRequestTime) == null) {
            attributes.put(pinRequestTime, -1);
        }
        if (attributes.get(pinResponseTime) == null) {
            attributes.put(pinResponseTime, -1);
        }
        if (attributes.get(annotationUpdateTime) == null) {
            attributes.put(annotationUpdateTime, -1);
        }
        if (attributes.get(MapPerfTracker.addProductIdTime) == null) {
            attributes.put(MapPerfTracker.addProductIdTime, -1);
        }
        if (attributes.get(MapPerfTracker.locFirstErrTime) == null) {
            attributes.put(MapPerfTracker.locFirstErrTime, -1);
        }
        if (attributes.get(MapPerfTracker.internalMapInitializedTime) == null) {
            attributes.put(MapPerfTracker.internalMapInitializedTime, -1);
        }
        // Checked after the fills and before the event is built, so only the first call per reset
        // reaches Omega.
        if (reported) {
            return;
        }
        // Copies all current attributes, placeholders included, into an event named
        // map_element_show_time, adds the net type and tracks it.
        Event event = Omega.newEvent("map_element_show_time");
        event.putAllAttrs(attributes);
        event.putNetType();
        Omega.trackEvent(event);
        // Set only after trackEvent returns; if that call throws, reported stays false and the
        // next call tries again.
        reported = true;
    }
}
