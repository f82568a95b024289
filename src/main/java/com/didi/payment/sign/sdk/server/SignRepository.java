/*
 * Turns typed sign requests into parameter maps and hands them to SignApi. Every request starts
 * from the PayCommonParams common parameters for the stored Context, then adds its own keys.
 * Optional values go in only when non-empty or positive, and requests carrying the QQ channel id
 * also get sign_scene set to 1. The SignApi instance is built once in the constructor, so its host
 * stays fixed for the life of the repository.
 */
package com.didi.payment.sign.sdk.server;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.PayCommonParams;
import com.didi.payment.base.utils.WalletApiHostProvider;
import com.didi.payment.sign.sdk.open.result.ChannelCodes;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.neheetdurhrdsjvdwnfzy;
import com.didichuxing.foundation.rpc.neheetdurhrdxwbljuqql;

import java.util.HashMap;

public class SignRepository implements SignDataSource {
    public static final String CALLBACK_PARAMS = "callback_params";
    public static final String SIGN_CHANNEL_APPID = "sign_channel_appid";
    public static final String RETURN_URL = "return_url";
    public static final String POLLING_TIMES = "polling_times";
    public static final String ACTION_TYPE = "action_type";
    public static final String SIGN_SCENE = "sign_scene";
    public static final String SIGN_SCENE_KEY = "sign_scene";
    public static final String CHANNEL_ID = "channel_id";
    public static final String BIND_TYPE = "bind_type";

    /**
     * 签约接口
     */
    private SignApi api;

    private Context context;

    public SignRepository(Context context) {
        this.context = context;
        String host = WalletApiHostProvider.getApiHost(context);
        // An empty or null host from WalletApiHostProvider falls back to a fixed default, so api
        // is never built without a host.
        if (TextUtils.isEmpty(host)) {
            host = "https://api.example";
        }
        api = new neheetdurhrdxwbljuqql(context).neheetdurhrdzlrpvol(SignApi.class, host);
    }

    private HashMap<String, Object> buildParams() {
        return PayCommonParams.getCommonParams(context);
    }

    @Override
    public void sign(int channelId, int bindType, String appId, String returnUrl, String callbackParams, neheetdurhrdsjvdwnfzy.neheetdurhrdzlrpvol_2<SignResult> callback) {
        HashMap<String, Object> params = buildParams();
        params.put(BIND_TYPE, bindType);
        params.put(CHANNEL_ID, channelId);
        // TextUtils.isEmpty is true for both null and "", so a null appId leaves
        // sign_channel_appid out of the request rather than sending an empty value.
        if (!TextUtils.isEmpty(appId)) {
            params.put(SIGN_CHANNEL_APPID, appId);
        }
        if (!TextUtils.isEmpty(returnUrl)) {
            params.put(RETURN_URL, returnUrl);
        }
        // For QQ (194), a sign request carries bind_type, channel_id 194 and sign_scene 1, plus
        // any of the three optional strings that are non-empty.
        if (channelId == ChannelCodes.QQ) {
            params.put(SIGN_SCENE_KEY, 1);
        }
        if (!TextUtils.isEmpty(callbackParams)) {
            params.put(CALLBACK_PARAMS, callbackParams);
        }

        api.sign(params, callback);
    }

    @Override
    public void cancelSign(int channelId, int actionType, neheetdurhrdsjvdwnfzy.neheetdurhrdzlrpvol_2<SignCancelResult> callback) {
        HashMap<String, Object> params = buildParams();
        params.put(CHANNEL_ID, channelId);
        // Zero and negative action types are left out; for example SignActions.ActionType.CANCEL
        // (36) is sent, but 0 is not.
        if (actionType > 0) {
            params.put(ACTION_TYPE, actionType);
        }
        if (channelId == ChannelCodes.QQ) {
            params.put(SIGN_SCENE_KEY, 1);
        }
        api.cancelWithhold(params, callback);
    }

    @Override
    public void pollSignStatus(int channelId, int pollingTimes, int actionType, neheetdurhrdsjvdwnfzy.neheetdurhrdzlrpvol_2<SignStatus> callback) {
        HashMap<String, Object> params = buildParams();
        params.put(CHANNEL_ID, channelId);
        // polling_times is sent even when it is zero, unlike action_type just below.
        params.put(POLLING_TIMES, pollingTimes);
        if (actionType > 0) {
            params.put(ACTION_TYPE, actionType);
        }
        if (channelId == ChannelCodes.QQ) {
            params.put(SIGN_SCENE_KEY, 1);
        }
        api.queryPollingStatus(params, callback);
    }

    @Override
    public void querySignInfo(neheetdurhrdsjvdwnfzy.neheetdurhrdzlrpvol_2<SignStatus> callback) {
        // Only the common parameters are sent, since this query takes no channel or action.
        HashMap<String, Object> params = buildParams();
        api.querySignInfo(params, callback);

    }
}
