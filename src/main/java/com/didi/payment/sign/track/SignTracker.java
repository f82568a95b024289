/*
 * Sends analytics events to OmegaSDK. General events are tagged with the passenger id and city id
 * read from PayCommonParams user info. Bind errors are recorded under an event name chosen by
 * channel id, together with the error message.
 */
package com.didi.payment.sign.track;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.PayCommonParams;
import com.didi.payment.sign.sdk.open.result.ChannelCodes;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class SignTracker {

    public static void trackEvent(Context context, String eventId) {
        trackEventWithParams(context, eventId, new HashMap());
    }

    /**
     * Writes passenger_id and city_id into the caller's map, overwriting any existing values, so
     * the map passed in must be mutable; trackEvent passes a new HashMap.
     */
    public static void trackEventWithParams(Context context, String eventId, Map<String, Object> params) {
        Map commonParams = PayCommonParams.getUserInfo(context);
        params.put(TrackConstants.ParamKeys.PASSENGER_ID, commonParams.get("uid"));
        params.put(TrackConstants.ParamKeys.CITY_ID, commonParams.get("city_id"));
        OmegaSDK.trackEvent(eventId, params);
    }

    /**
     * 绑定错误跟踪
     * @param channelId
     * @param errorMsg
     */
    public static void trackBindError(int channelId, String errorMsg) {
        // Only ALIPAY, WECHAT and QQ pick a name; any other channel, such as NETBANK 183, leaves
        // omegaName null, isEmpty(null) is true, and nothing is tracked.
        String omegaName = null;
        switch (channelId) {
            case ChannelCodes.ALIPAY:
                omegaName = TrackConstants.EventNames.PASSWORD_FREE_ALIPAY_BIND_ERROR;
                break;
            case ChannelCodes.WECHAT:
                omegaName = TrackConstants.EventNames.PASSWORD_FREE_WECHAT_BIND_ERROR;
                break;
            case ChannelCodes.QQ:
                omegaName = TrackConstants.EventNames.PASSWORD_FREE_WECHAT_BIND_ERROR;
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(omegaName)) {
            Map<String, Object> params = new HashMap<>();
            params.put("errMsg", errorMsg);
            OmegaSDK.trackEvent(omegaName, "", params);
        }
    }

}
