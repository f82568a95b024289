/*
 * Builds the pickup-point request. buildPickupParams layers the rider's live fix (position,
 * accuracy, provider and timestamp) and a request type over the common map. buildExtraPoiParams
 * serializes the chosen pickup POI to a JSON string and may attach the stored location session
 * list. The two maps are built independently, and neither method calls the other.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.startpoint.StartBubbleInfo;
import com.sdk.poibase.trace.UserTraceInfoStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PickupAdditionParam extends CommonParam {

    /**
     * 乘客的实时定位
     */
    public float userLocLat;
    /**
     * 乘客的实时定位
     */
    public float userLocLng;

    /**
     * 定位精度
     */
    public float locAccuracy;

    /**
     * 位置信息源
     */
    public String locProvider;
    /**
     * 乘客实时定位时间戳
     */
    public double userLocTimestamp;

    /**
     * 用户所选择的上车poi
     */
    public RpcPoi poiInfo;

    /**
     * 请求类型
     */
    public String reqType;

    /**
     * Starts from buildCommonParams, so every common key is present. The puts below run after it
     * and replace any common value stored under the same key.
     */
    public Map<String, Object> buildPickupParams(Context context) {
        Map<String, Object> map = buildCommonParams(context);
        map.put("api_version", "1.0.1");
        // These overwrite the user_loc_lat/lng taken from currentAddress with the float fields.
        // With the fields left at their default, the map carries 0.0 even when currentAddress is
        // set.
        map.put("user_loc_lat", userLocLat);
        map.put("user_loc_lng", userLocLng);
        map.put("loc_accuracy", locAccuracy);
        map.put("loc_provider", locProvider);
        map.put("user_loc_timestamp", userLocTimestamp);
        map.put("req_type", reqType);
        return map;

    }

    /**
     * poi_info is always present. It holds the POI JSON, the string "NULL" for a missing or
     * invalid POI, or an empty string when JSON building fails.
     */
    public HashMap<String, Object> buildExtraPoiParams() {
        HashMap<String, Object> hm = new HashMap<>();

        hm.put("poi_info", poiToJson(poiInfo));

        // The stored list is read first, but it is added only when the session switch is on and
        // the list is non-empty.
        String sessionList = UserTraceInfoStore.getLocationSessionList();
        if (SessionSwitch.isSessionEnabled() && !TextUtils.isEmpty(sessionList)) {
            hm.put("user_loc_session_list", sessionList);
        }
        return hm;
    }

    public static final String BUBBLE_PICKUP_TEXT_KEY = "bubble_pickup_text";

    /**
     * Copies the base_info fields, plus the start bubble when present, into a JSON object and
     * returns it as a string. The POI must pass isValid before base_info is read.
     */
    private String poiToJson(RpcPoi poi) {
        JSONObject object = new JSONObject();
        try {
            if (poi != null && poi.isValid()) {
                RpcPoiBaseInfo base_info = poi.base_info;
                // org.json removes a key whose value is null, so missing string fields are left
                // out of the JSON rather than sent as null.
                object.put("poi_id", base_info.poi_id);
                object.put("displayname", base_info.displayname);
                object.put("address", base_info.address);
                object.put("addressAll", base_info.addressAll);
                object.put("lat", base_info.lat);
                object.put("lng", base_info.lng);
                object.put("city_id", base_info.city_id);
                object.put("city_name", base_info.city_name);
                object.put("srctag", base_info.srctag);
                object.put("coordinate_type", base_info.coordinate_type);
                object.put("req_search_id", base_info.searchId);
                object.put("walk_distance", base_info.walkDistance);
                object.put("walk_time", base_info.walkTime);
                object.put("confirm_pop_reason", base_info.confirmPopReason);
                object.put("confirm_pop", base_info.confirmPop);
                object.put("text_type", base_info.textType);
                object.put("count_down_time", base_info.countDownTime);

                // start_bubble_info is written only when both extend_info and its startBubbleInfo
                // exist. The top and bottom sub-objects are each optional inside it.
                if (poi.extend_info != null && poi.extend_info.startBubbleInfo != null) {
                    JSONObject eObject = new JSONObject();
                    StartBubbleInfo bubbleInfo = poi.extend_info.startBubbleInfo;
                    eObject.put("bubble_icon", bubbleInfo.bubbleIcon);

                    if (bubbleInfo.bubbleTop != null) {
                        JSONObject topObject = new JSONObject();
                        topObject.put("content", bubbleInfo.bubbleTop.content);
                        topObject.put("content_color", bubbleInfo.bubbleTop.contentColor);
                        topObject.put("background_color", bubbleInfo.bubbleTop.backgroundColor);
                        eObject.put("bubble_top", topObject);
                    }

                    if (bubbleInfo.bubbleBottom != null) {
                        JSONObject bottomObject = new JSONObject();
                        bottomObject.put("content", bubbleInfo.bubbleBottom.content);
                        bottomObject.put("content_color", bubbleInfo.bubbleBottom.contentColor);
                        bottomObject.put("background_color", bubbleInfo.bubbleBottom.backgroundColor);
                        eObject.put("bubble_bottom", bottomObject);
                    }
                    object.put("start_bubble_info", eObject);
                }
                return object.toString();
            } else {
                // A literal "NULL" string, not an empty value, marks an absent or invalid POI.
                return "NULL";
            }
        } catch (JSONException e) {
            // Any JSON failure discards the partial object and yields an empty string.
            return "";
        }


    }

    /**
     * poiInfo is printed through its own toString. Inherited fields such as token are not
     * included.
     */
    @Override
    public String toString() {
        return "PickupAdditionParam{" +
                "userLocLat=" + userLocLat +
                ", userLocLng=" + userLocLng +
                ", locAccuracy=" + locAccuracy +
                ", locProvider='" + locProvider + '\'' +
                ", userLocTimestamp=" + userLocTimestamp +
                ", poiInfo='" + poiInfo + '\'' +
                ", reqType='" + reqType + '\'' +
                '}';
    }
}
