/*
 * Holds the request fields shared by the POI services and flattens them into one parameter map.
 * The subclasses here call buildCommonParams first and then add or overwrite their own keys in the
 * returned HashMap, so a key they put later wins. The only state shared across instances is the
 * static app version, which is read from SafeCollector once and then reused.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.map.language.LanguageProvider;
import com.didichuxing.security.safecollector.SafeCollector;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CommonParam implements Serializable {

    /**
     * 用户ID
     */
    public String userId;
    /**
     * 认证token
     */
    public String token;
    /**
     * 当前手机语言
     */
    public String lang;
    /**
     * 用户当前位置
     */
    public RpcPoiBaseInfo currentAddress;

    /**
     * 搜索目标位置
     */
    public RpcPoiBaseInfo searchTargetAddress;

    /**
     * 手机号
     */
    public String phoneNum;

    /**
     * 服务类型
     */
    public int productid;

    /**
     * 适用于当前应用的key
     */
    public String accKey;

    /**
     * 是否是国际化请求
     */
    public boolean isGlobalRequest = false;

    /**
     * 地图类型
     */
    public String mapType;

    /**
     * 坐标系类型
     */
    public String coordinateType;

    /**
     * 扩展参数
     */
    public String extendParam;

    /**
     * 业务线
     */
    public String passengerType;

    /**
     * 请求方类型
     */
    public String requesterType;

    public int accessKeyId;
    /**
     * 调用方标识，未设置时使用 map_default
     */
    public String callerId;
    

    /**
     * Static cache, filled on the first buildCommonParams call that has a context. Every later
     * instance reuses it, and because it is static it is not serialized with the object.
     */
    private static String appVersion;
    /**
     * 公参
     *
     * @param context 上下文
     * @return map
     */
    public Map<String, Object> buildCommonParams(Context context) {
        Map<String, Object> requestMap  = new HashMap<>();
        // The version is only queried while the cache is empty. With a null context the
        // app_version key is still written below and holds whatever the cache has, possibly null.
        if (TextUtils.isEmpty(appVersion) && context != null) {
            appVersion = SafeCollector.getAppVersion(context.getApplicationContext());
        }
        if (context != null) {
            requestMap.put("app_id", SafeCollector.getAppId(context.getApplicationContext()));
        }
        // Zero or negative ids are left out rather than sent.
        if (accessKeyId > 0) {
            requestMap.put("access_key_id", accessKeyId);
        }
        // Fixed keys are always written, even when the field is null, because HashMap keeps null
        // values.
        requestMap.put("api_version", "1.0.1");
        requestMap.put("product_id", productid);
        requestMap.put("acc_key", accKey);
        requestMap.put("app_version", appVersion);
        requestMap.put("platform", "2");
        requestMap.put("map_type", mapType);

        // 国际化请求固定使用 wgs84 坐标系
        requestMap.put("coordinate_type",
                isGlobalRequest ? "wgs84" : coordinateType);
        requestMap.put("requester_type", requesterType);
        // Language comes from the shared LanguageProvider, not from the lang field, which this
        // method never reads.
        String l_n = LanguageProvider.getInstance().getLanguage();
        if (!TextUtils.isEmpty(l_n)) {
            requestMap.put("lang", l_n);
        }
        // 增加埋点参数
        if (!TextUtils.isEmpty(callerId)) {
            requestMap.put("caller_id", callerId);
        } else {
            requestMap.put("caller_id", "map_default");
        }
        // Optional string keys are added only when non-empty, so a blank token or user id leaves
        // the key absent instead of sending an empty value.
        if (!TextUtils.isEmpty(passengerType)) {
            requestMap.put("passenger_type", passengerType);
        }
        if (!TextUtils.isEmpty(token)) {
            requestMap.put("token", token);
        }
        if (!TextUtils.isEmpty(userId)) {
            requestMap.put("user_id", userId);
        }
        if (!TextUtils.isEmpty(extendParam)) {
            // The same value goes out under both the singular and the plural key.
            requestMap.put("extend_param", extendParam);
            requestMap.put("extend_params", extendParam);
        }
        // These keys are written only when a current address exists. PickupAdditionParam later
        // overwrites them with its own float fields.
        if (currentAddress != null) {
            requestMap.put("user_loc_lat", currentAddress.lat);
            requestMap.put("user_loc_lng", currentAddress.lng);
        }
        // The selected point falls back in order: search target, then current address, then
        // 0.0/0.0. Example: with no search target and a current address at 30.5, 114.3, select_lat
        // is 30.5 and select_lng is 114.3.
        if (searchTargetAddress != null) {
            requestMap.put("select_lat", searchTargetAddress.lat);
            requestMap.put("select_lng", searchTargetAddress.lng);
        } else if (currentAddress != null) {
            requestMap.put("select_lat", currentAddress.lat);
            requestMap.put("select_lng", currentAddress.lng);
        } else {
            requestMap.put("select_lat", 0.0);
            requestMap.put("select_lng", 0.0);
        }

        // 产品线 666 额外带上 sub_app_version_60
        if (productid == 666) {
            requestMap.put("sub_app_version_60", "v1");
        }
        requestMap.put("sub_app_version", "app_version_6_0");
        return requestMap;
    }
}
