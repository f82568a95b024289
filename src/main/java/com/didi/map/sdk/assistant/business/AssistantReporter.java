/*
 * Builds and sends analytics events for the voice assistant. Each static method starts a builder
 * with EventLogger.event(name), chains named parameters, and ends with report(), so no event goes
 * out until that last call. Six methods add g_BizId=driving only when FeatureSwitch.isEnabled()
 * returns true, while reportErrorCode adds it always. Coordinates pass through one of two
 * locationOf helpers, which turn missing data into an empty string. Some methods also write an
 * info line to AssistantLog under tag AssistantOmega before reporting. The class keeps no state
 * between calls.
 */
package com.didi.map.sdk.assistant.business;

import android.text.TextUtils;

import com.didi.map.sdk.assistant.action.AssistantActions;
import com.didi.map.sdk.assistant.config.FeatureSwitch;
import com.didi.map.sdk.assistant.log.AssistantLog;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.sdk.poibase.model.RpcPoiBaseInfo;

public class AssistantReporter {

    /**
     * String source codes: 1 for voice, 2 for text.
     */
    public static final String SOURCE_VOICE = "1";
    public static final String SOURCE_TEXT = "2";

    /**
     * Integer interaction type codes for voice, chat and touch.
     */
    public static final int TYPE_VOICE = 1;
    public static final int TYPE_CHAT = 2;
    public static final int TYPE_TOUCH = 3;

    private static final String TAG = "AssistantOmega";

    /**
     * Reports an error code event. g_BizId is set to driving without checking FeatureSwitch,
     * unlike the methods that do check it.
     */
    public static void reportErrorCode(int errorcode) {
        EventLogger.EventBuilder step = EventLogger.event("tech__navi_hmi_didi_assistant_bt");
        step.param("g_BizId", "driving");
        step.param("errorcode", errorcode);
        step.report();
    }

    public static void reportDownloadSuccess() {
        EventLogger.EventBuilder step = EventLogger.event("tech_navi_hmi_didi_assistant_download_success");
        step.report();
    }

    public static void reportDownloadBegin() {
        EventLogger.EventBuilder step = EventLogger.event("tech_navi_hmi_didi_assistant_download_begin");
        step.report();
    }

    /**
     * Reports that the assistant was activated. The location comes from the POI's coordinates, or
     * is an empty string when the POI is null. The product value is read from the ProductInfo
     * singleton at call time.
     */
    public static void reportActive(RpcPoiBaseInfo rpcPoiBaseInfo, String carNum, String page,
                                    String method, String sessionId) {
        EventLogger.EventBuilder step = EventLogger.event("pub_navi_hmi_didi_assistant_active_en")
                .param("location", locationOf(rpcPoiBaseInfo))
                .param("user_id", carNum)
                .param("page_id", page)
                .param("method", method)
                .param("session_id", sessionId)
                .param("product", ProductInfo.getInstance().getProductType())
                ;
        if(FeatureSwitch.isEnabled()) {
            step.param("g_BizId", "driving");
        }
        step.report();
    }

    /**
     * Reports a listen event with the given text. It uses the same location and g_BizId rules as
     * reportActive, but sends no product parameter.
     */
    public static void reportListen(RpcPoiBaseInfo rpcPoiBaseInfo, String text,
                                    String carNum, String page, String method, String sessionId) {
        EventLogger.EventBuilder step = EventLogger.event("pub_navi_hmi_didi_assistant_listen_sw")
                .param("location", locationOf(rpcPoiBaseInfo))
                .param("user_id", carNum)
                .param("text", text)
                .param("page_id", page)
                .param("method", method)
                .param("session_id", sessionId)
                ;
        if(FeatureSwitch.isEnabled()) {
            step.param("g_BizId", "driving");
        }
        step.report();
    }

    /**
     * Reports the outcome of an action. result may be null, and then no chat_purpose is added.
     * When result.action equals CHAT_BROADCAST and getPurpose() returns a non-empty string,
     * chat_purpose carries that string; a null or empty purpose leaves the parameter out.
     */
    public static void reportAction(ActionResult result, String carNum, String sessionId,
                                    String action, String actionResult) {
        EventLogger.EventBuilder step = EventLogger.event("pub_navi_hmi_didi_assistant_action_bt")
                .param("user_id", carNum)
                .param("session_id", sessionId)
                .param("action", action)
                .param("action_result", actionResult)
                .param("product", ProductInfo.getInstance().getProductType());
                ;
        if(FeatureSwitch.isEnabled()) {
            step.param("g_BizId", "driving");
        }
        if(result != null && AssistantActions.EventActions.CHAT_BROADCAST.equals(result.action)) {
            String purpose = result.getPurpose();
            if(!TextUtils.isEmpty(purpose)) {
                step.param("chat_purpose", purpose);
            }
        }
        step.report();
    }

    /**
     * Reports a listen exit, mapping type to a one-letter method: 1 gives v, 2 gives c, 4 gives f,
     * and any other value, including 3, keeps the default a. For example, type 4 sends method=f.
     * The log line records the numeric type, not the mapped letter.
     */
    public static void reportListenEx(RpcPoiBaseInfo rpcPoiBaseInfo, String pageId, String carNum, String sessionId, int type) {
        String method = "a";
        switch (type) {
            case 1: // 录音上传ＯＫ
                method = "v";
                break;
            case 4: // 录音失败
                method = "f";
                break;
            case 2: // 手动取消
                method = "c";
                break;
        }
        AssistantLog.getInstance().i(TAG, "didiAssistantCloseReport:session_id:" + sessionId + ", method:" + type);
        EventLogger.EventBuilder step = EventLogger.event("pub_navi_hmi_didi_assistant_listen_ex")
                .param("location", locationOf(rpcPoiBaseInfo))
                .param("user_id", carNum)
                .param("session_id", sessionId)
                .param("method", method)
                .param("page_id", pageId)
        ;
        if(FeatureSwitch.isEnabled()) {
            step.param("g_BizId", "driving");
        }
        // text comes from ProductInfo rather than from a parameter, and it is added only when
        // non-empty.
        String text = ProductInfo.getInstance().getText();
        if(!TextUtils.isEmpty(text)) {
            step.param("text", text);
        }
        step.report();
    }

    /**
     * Logs and reports an error with its numeric type and description, without g_BizId or
     * location.
     */
    public static void reportError(int errorType, String desc) {
        AssistantLog.getInstance().i(TAG, "didiAssistanceReportError:type:" + errorType + ", desc:" + desc);
        EventLogger.EventBuilder step = EventLogger.event("tech_navi_android_assistant_error");
        step.param("type", errorType);
        step.param("desc", desc);
        step.report();
    }

    /**
     * Reports that the assistant icon was shown. lng and lat go through the coordinate locationOf,
     * so a zero in either one sends an empty location.
     */
    public static void reportIconShow(String carNum, double lng, double lat, String page) {
        AssistantLog.getInstance().i(TAG, "didiAssistantIconShow page_id:" + page);
        EventLogger.EventBuilder step = EventLogger.event("pub_navi_hmi_didi_assistant_sw")
                .param("user_id", carNum)
                .param("location", locationOf(lng, lat))
                .param("page_id", page)
                ;
        if(FeatureSwitch.isEnabled()) {
            step.param("g_BizId", "driving");
        }
        step.report();
    }

    /**
     * Uses the same event name as reportIconShow and adds two parameters: micpermission as 1 or 0
     * from hasPermission, and product as the passed productType rather than the ProductInfo value.
     */
    public static void reportIconShowWithMic(String carNum, double lng, double lat, 
            String page, boolean hasPermission, int productType) {
        AssistantLog.getInstance().i(TAG, "didiAssistantIconShow page_id:" + page);
        EventLogger.EventBuilder step = EventLogger.event("pub_navi_hmi_didi_assistant_sw")
                .param("user_id", carNum)
                .param("location", locationOf(lng, lat))
                .param("page_id", page)
                .param("micpermission", hasPermission ? 1 : 0)
                .param("product", productType)
                ;
        if(FeatureSwitch.isEnabled()) {
            step.param("g_BizId", "driving");
        }
        step.report();
    }

    /**
     * Formats a POI's coordinates as lng,lat. For example, lng 116.3 and lat 39.9 give
     * "116.3,39.9". A null POI gives an empty string.
     */
    private static String locationOf(RpcPoiBaseInfo rpcPoiBaseInfo) {
        if(rpcPoiBaseInfo == null) {
            return "";
        }
        return rpcPoiBaseInfo.lng + "," + rpcPoiBaseInfo.lat;
    }

    /**
     * Treats a zero in either coordinate as no location and returns an empty string. Otherwise it
     * joins lat first: lng 116.3 and lat 39.9 give "39.9,116.3".
     */
    private static String locationOf(double lng, double lat) {
        if(lng == 0 || lat == 0) {
            return "";
        }
        return lat + "," + lng;
    }

    /**
     * Logs and reports an exception reason code, with the driver id sent as user_id.
     */
    public static void reportExceptionReason(final int reason, String driverId) {
        AssistantLog.getInstance().i(TAG, "didiAssistanceReportExceptionReason:reason:" + reason);
        EventLogger.EventBuilder step = EventLogger.event("tech_map_assistant_exception_reason");
        step.param("reason", reason);
        step.param("user_id", driverId);
        step.report();
    }

    /**
     * Reports a record source event, with method as given and outer sent as a boolean parameter.
     */
    public static void reportRecordRelease(String method, boolean outer) {
        AssistantLog.getInstance().i(TAG, "didiAssistantOnRecordRelease");
        EventLogger.EventBuilder step = EventLogger.event("tech_map_assistant_record_source");
        step.param("method", method);
        step.param("outer", outer);
        step.report();
    }

    /**
     * Reports a move between pages. It sets g_menuid=driving unconditionally and does not consult
     * FeatureSwitch.
     */
    public static void reportTarget(String carNum, String time, double lng, double lat,
                                    String fromPageId, String toPageId, String toType) {
        EventLogger.EventBuilder step = EventLogger.event("pub_navi_voiceassistant_target_en")
                .param("user_id", carNum)
                .param("time", time)
                .param("location", locationOf(lng, lat))
                .param("from_page_id", fromPageId)
                .param("target_page_id", toPageId)
                .param("target_type", toType)
                .param("g_menuid", "driving");
        step.report();
    }

    public static void reportWakeSceneError(int errorcode) {
        EventLogger.EventBuilder step = EventLogger.event("tech_map_assistant_wakescene_error");
        step.param("errorcode", errorcode);
        step.report();
    }

    /**
     * Reports a destination change with passenger, trip, POI type and action type as given; no
     * location is attached.
     */
    public static void reportChangeDestination(String passengerId, String tripId, String poiType, String actionType) {
        EventLogger.EventBuilder step = EventLogger.event("pub_navi_voiceassistant_changedestination_en");
        step.param("passenger_id", passengerId);
        step.param("tripid", tripId);
        step.param("poi_type", poiType);
        step.param("action_type", actionType);
        step.report();
    }

    /**
     * The four guide methods share two event names and differ only in page_id. This method and
     * reportHomeGuideShow send the _sw event with navi or homepage, and the two click methods send
     * the _ck event the same way.
     */
    public static void reportGuideShow(double lng, double lat, String user_id, String text) {
        EventLogger.EventBuilder step = EventLogger.event("pub_driver_navi_hmi_didi_assistant_guide_sw");
        step.param("location", locationOf(lng, lat))
                .param("user_id", user_id)
                .param("text", text)
                .param("page_id", "navi");
        step.report();
    }

    public static void reportGuideClick(double lng, double lat, String user_id, String text) {
        EventLogger.EventBuilder step = EventLogger.event("driver_navi_hmi_didi_assistant_guide_ck");
        step.param("location", locationOf(lng, lat))
                .param("user_id", user_id)
                .param("text", text)
                .param("page_id", "navi");
        step.report();
    }

    /**
     * Home page variant of reportGuideClick; only page_id differs.
     */
    public static void reportHomeGuideClick(double lng, double lat, String user_id, String text) {
        EventLogger.EventBuilder step = EventLogger.event("driver_navi_hmi_didi_assistant_guide_ck");
        step.param("location", locationOf(lng, lat))
                .param("user_id", user_id)
                .param("text", text)
                .param("page_id", "homepage");
        step.report();
    }

    public static void reportHomeGuideShow(double lng, double lat, String user_id, String text) {
        EventLogger.EventBuilder step = EventLogger.event("pub_driver_navi_hmi_didi_assistant_guide_sw");
        step.param("location", locationOf(lng, lat))
                .param("user_id", user_id)
                .param("text", text)
                .param("page_id", "homepage");
        step.report();
    }

    /**
     * The three popup methods send show, click and expose events carrying only location and
     * user_id.
     */
    public static void reportPopupShow(double lng, double lat, String user_id) {
        EventLogger.EventBuilder step = EventLogger.event("pub_driver_navi_hmi_didi_assistant_popup_sw");
        step.param("location", locationOf(lng, lat))
                .param("user_id", user_id);
        step.report();
    }

    public static void reportPopupClick(double lng, double lat, String user_id) {
        EventLogger.EventBuilder step = EventLogger.event("pub_driver_navi_hmi_didi_assistant_popup_ck");
        step.param("location", locationOf(lng, lat))
                .param("user_id", user_id);
        step.report();
    }

    public static void reportPopupExpose(double lng, double lat, String user_id) {
        EventLogger.EventBuilder step = EventLogger.event("pub_driver_navi_hmi_didi_assistant_popup_ex");
        step.param("location", locationOf(lng, lat))
                .param("user_id", user_id);
        step.report();
    }

    /**
     * Reports an outway click event with no parameters.
     */
    public static void reportOutwayClick() {
        EventLogger.EventBuilder step = EventLogger.event("pub_navi_hmi_didi_assistant_outway_bt");
        step.report();
    }

    /**
     * Reports a failed HTTP request, with url sent as name and errno sent as type.
     */
    public static void reportHttpFail(String url, int errno) {
        EventLogger.EventBuilder step = EventLogger.event("tech_map_http_res_fail");
        step.param("name", url);
        step.param("type", errno);
        step.report();
    }

}
