/*
 * Holds the settings for one address search: many public fields filled by callers, several
 * callbacks, and a private city list with accessors. buildParams reads a filled instance plus a
 * Context into the common request parameter map. getTitle and getAddressTypeCode turn addressType
 * into a page title and a numeric code. copy and clone return a shallow field-by-field duplicate,
 * so lists, maps, addresses and callbacks stay shared with the source. generateOpenAddressKey
 * builds an entry key from entrance, lastPageId and the current time, and stores it.
 */
package com.sdk.poibase;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.ResultCallback;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 地址搜索入参
 *
 */
public class AddressParam<A, C> implements Serializable, Cloneable {
    private static final long serialVersionUID = -874601572298034291L;

    /**
     * 地址搜索类型:起点
     */
    public static final int ONE = 1;

    /**
     * 地址搜索类型:终点
     */
    public static final int TWO = 2;

    public static final int TYPE_ZERO = 0;

    /**
     * 地址搜索类型:家
     */
    public static final int THREE = 3;

    /**
     * 地址搜索类型:公司
     */
    public static final int FOUR = 4;

    /**
     * getTitle returns no title for this type. getAddressTypeCode maps it to 5, as it does every
     * type other than ONE, TWO and THREE.
     */
    public static final int FIVE = 5;

    /**
     * TWO_B, ONE_C and ONE_B repeat the values of TWO and ONE, so an int comparison cannot tell
     * them apart.
     */
    public static final int TWO_B = 2;
    public static final int EIGHT = 8;
    public static final int NINE_HUNDRED = 900;
    public static final int ONE_C = 1;
    public static final int ONE_B = 1;
    public static final String STR_ONE = "1";
    public static final String STR_THREE = "3";
    /**
     * buildParams writes the literal "2" as platform, the same value as this constant.
     */
    public static final String PLATFORM_CODE = "2";

    public static final String START = "start";
    public static final String END = "end";
    public static final String WAYPOINT = "waypoint";
    public static final String HOMEPAGE = "homepage";
    public static final String POI_SEARCH = "poisearch";
    public static final String DOLPHIN = "dolphin";
    public static final String ROUTE_SELECTION_START = "routeselection-start";
    public static final String ROUTE_SELECTION_END = "routeselection-end";
    public static final String POI_DETAIL = "poi_detail";
    public static final String HOME_COMPANY_SELECTION = "homecompany_selection";
    public static final String EXTRA_ADDRESS_PARAM = "ExtraAddressParam";
    public static final String DEFAULT_FAVOURITE = "default_favourite";
    public static final String EDITING_FAVOURITE = "editing_favourite";
    public static final String DOLPHIN_DESTINATION_REC = "dolphin_destination_rec";

    /**
     * 默认搜索类型
     */
    public static final String DEFAULT_TYPE = "default";
    /**
     * 城市id
     */
    public int city_id;
    /**
     * 出发时间
     */
    public String departure_time;
    /**
     * 搜索关键字
     */
    public String query;
    /**
     * 搜索查询的类型
     */
    public String order_type;
    public String assist;
    /**
     * 人工搜索开关
     */
    public String mansearch;
    /**
     * 跳过缓存
     */
    public String is_no_cache;
    public String is_test;
    /**
     * 产品线id
     */
    public int productid;
    /**
     * accKey
     */
    public String accKey;
    /**
     * 当前地图的类型
     */
    public String mapType;
    /**
     * 坐标系类型
     */
    public String coordinate_type;
    /**
     * 请求来源
     */
    public String requester_type;
    /**
     * 当前地址
     */
    public RpcPoiBaseInfo currentAddress;
    /**
     * 目标地址
     */
    public RpcPoiBaseInfo targetAddress;
    /**
     * 搜索地址类型 值参照 {@link #ONE } 、 {@link #TWO } 、 {@link #THREE } 、 {@link #FOUR } 、 {@link #FIVE } .
     * 默认为 {@link #ONE }
     */
    public int addressType = ONE;
    /**
     * 是否显示选择城市按钮 默认显示
     */
    public boolean showSelectCity = true;
    /**
     * 是否可以选择城市
     */
    public boolean canSelectCity = true;
    /**
     * sdk 地图类型
     */
    public String sdkMapType;
    /**
     * 字体大小
     */
    public float fontScale = 0f;
    /**
     * 当前界面城市是否可以被跨城
     */
    public boolean isCrossCity = false;
    /**
     * 是否显示全国索引
     */
    public boolean showAllCity = false;
    /**
     * 是否展示路况播报Banner栏位，默认展示
     */
    public boolean isDisplayTrafficReport = true;
    /**
     * 语言设置
     */
    public String lang;
    public CommonAddressControlType commonAddressControlType;
    /**
     * 隐藏家和公司地址索引
     */
    public boolean hideHomeCompany = false;

    /**
     * 是否国际化全球搜索请求
     */
    public boolean isGlobalRequest = false;

    /**
     * 搜索提示语
     */
    public String searchHint;

    /**
     * 可选城市列表
     */
    private ArrayList<C> cities;
    /**
     * 乘客类型
     */
    public String passengerType;

    /**
     * 调用方Id
     */
    public String callerId;

    public String openWay;
    //是否支持语音搜索
    public boolean isSupportVoiceAssistant;

    /**
     * 扩展字段
     */
    public String extendParams;

    /**
     * Callbacks from here down are held by reference, so a copy calls the same objects. toString
     * prints only some of them.
     */
    public CommonAddressCallback commonAddressCallback;

    public SearchTextCallback searchTextCallback;

    public LocationCallback managerCallback;

    /**
     * buildParams and getUserId read from this provider: getDescription gives the token and
     * getIconUrl gives user_id.
     */
    public InfoProvider getUserInfoCallback;

    public SearchOperationStatusCallback searchOperationStatusCallback;

    public ResultCallback resultCallback;

    public SearchCallback searchCallback;

    public String wifiInfor;

    /**
     * Starts as an empty list, not null; copies share this same list object.
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();

    public boolean isShowWayPointNewGuidebubble = false;

    public boolean isShowCityIndexControlView = true;
    //是否展示地图选点入口
    public boolean isDispalyDestinationMapEntrance = false;

    public String enterPoiConfirmPageType;
    public boolean showKeyboard = false;

    public String entrance;
    public boolean isNeedEnableClickCityTopTab = false;
    public int needDistance;
    public boolean isSupportHintFromServer;
    public boolean isShowLocation = false;
    public boolean isShowCollection = true;

    public boolean isSupportAddWayPoint;

    public int searchMode = 0;

    public boolean cityLimit;
    //是否需要支持loading
    public boolean isNeedLoading;

    public String recId;
    public int recCount;

    //是否需要工具栏
    public int isNeedToolBar = 1;

    public int requestSearchType = -1;

    public boolean isClosePage;

    public int selectTime;

    /**
     * Starts as DEFAULT_TYPE, the string "default".
     */
    public String searchType = DEFAULT_TYPE;

    public boolean needClearQuery;

    public boolean isEditingFavourite;

    public boolean isSearchResult;

    public int requestCode;

    public int startIndex;

    /**
     * Shared by reference between an instance and its copies.
     */
    public HashMap<String, ArrayList<String>> searchFilter;

    public String favouritePageModel = DEFAULT_FAVOURITE;

    public int resPolymerization = 1;
    public boolean isRecSupportDelete = true;

    public boolean isActivityMode = true;

    public boolean showAddressSwitch = true;

    public int accessKeyId;

    public int callFrom;

    /**
     * 当前sug页面id
     */
    public String currentPageId;

    /**
     * 上次sug页面id
     */
    public String lastPageId;

    /**
     * sug打开时的入口标识
     */
    public String openAddressKey;


    /**
     * Stores the given list itself, so later changes by the caller show through getCities.
     */
    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    /**
     * Joins entrance, lastPageId and the current time in milliseconds with underscores, stores the
     * result in openAddressKey and returns it. Example: entrance home and lastPageId p1 at time
     * 1000 give home_p1_1000. A null entrance or page id appears as the text null.
     */
    public String generateOpenAddressKey() {
        return openAddressKey = new StringBuffer().append(entrance)
                .append("_").append(lastPageId).append("_")
                .append(System.currentTimeMillis()).toString();
    }

    /**
     * 获取标题
     */
    public String getTitle(Context context) {
        // A null context returns null before any resource lookup.
        if (context == null) {
            return null;
        }
        Resources res = context.getResources();
        if (ONE == addressType) {
            return res.getString(R.string.base_one_address_from);
        } else if (TWO == addressType) {
            return res.getString(R.string.base_one_address_to);
        } else if (THREE == addressType) {
            return res.getString(R.string.base_one_address_input_home);
        } else if (FOUR == addressType) {
            return res.getString(R.string.base_one_address_input_company);
        } else if (FIVE == addressType) {
            // FIVE, and any other value such as TYPE_ZERO, gets no title.
            return null;
        } else {
            return null;
        }
    }

    /**
     * Maps the search type to a request code. ONE gives 0, TWO gives 1 and THREE gives 4. Every
     * other value, FOUR and FIVE included, gives 5.
     */
    public int getAddressTypeCode() {
        if (addressType == ONE) {
            return PRIVATE_ZERO;
        } else if (addressType == TWO) {
            return PRIVATE_ONE;
        } else if (addressType == THREE) {
            return PRIVATE_FOUR;
        } else {
            return PRIVATE_FIVE;
        }

    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy, which catches the clone exception, so this method never throws it
        // despite the declaration.
        return copy();
    }

    /**
     * Object.clone copies each field: primitives by value and objects by reference, so lists,
     * maps, addresses and callbacks are shared with the source. The class implements Cloneable, so
     * the catch branch does not run for it and the result is not null.
     */
    public AddressParam copy() {
        AddressParam clone = null;
        try {
            clone = (AddressParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    /**
     * The PRIVATE_ values are the codes that getAddressTypeCode returns.
     */
    private static final int PRIVATE_ONE = 1;
    private static final int PRIVATE_TWO = 2;
    private static final int PRIVATE_FOUR = 4;
    private static final int PRIVATE_FIVE = 5;
    private static final int PRIVATE_ZERO = 0;

    /**
     * Builds the shared request map. param must be non-null because its fields are read directly.
     * context may be null; that only drops app_version and app_id. Keys such as acc_key, map_type,
     * requester_type and passenger_type are put even when their values are null.
     */
    public static Map<String, Object> buildParams(Context context, AddressParam param) {
        Map<String, Object> params = new HashMap<>();
        // token
        if (null != param.getUserInfoCallback) {
            // The token and user_id are added only when the provider exists and returns non-empty
            // strings.
            String token = param.getUserInfoCallback.getDescription();
            if (!TextUtils.isEmpty(token)) {
                params.put("token", token);
            }
            // user_id
            String userId = param.getUserInfoCallback.getIconUrl();
            if (!TextUtils.isEmpty(userId)) {
                params.put("user_id", userId);
            }
        }

        // access_key_id is sent only when positive; the default 0 leaves it out.
        if (param.accessKeyId > 0) {
            params.put("access_key_id", param.accessKeyId);
        }

        // api_version
        params.put("api_version", "1.0.1");
        // product_id
        params.put("product_id", param.productid);
        // acc_key
        params.put("acc_key", param.accKey);
        // app_version
        if (context != null) {
            // app_version and app_id both come from the safecollector helper class, which is given
            // the application context.
            String version = com.didichuxing.security.safecollector.neheetdurhrdsjvdwnfzy
                    .neheetdurhrdvzzkvr(context.getApplicationContext());
            params.put("app_version", version);
            // app_id
            String appId = com.didichuxing.security.safecollector.neheetdurhrdsjvdwnfzy
                    .neheetdurhrdyxocz(context.getApplicationContext());
            params.put("app_id", appId);
        }

        // platform
        params.put("platform", "2");
        // map_type
        params.put("map_type", param.mapType);
        // coordinate_type
        String coordinateType = CoordinateTypeHelper.isWgs84(param) ? "wgs84" : param.coordinate_type;
        // CoordinateTypeHelper can force wgs84 whatever coordinate_type holds.
        params.put("coordinate_type", coordinateType);
        // requester_type
        params.put("requester_type", param.requester_type);
        // lang
        if (TextUtils.isEmpty(param.lang)) {
            // An empty lang falls back to the language from the LanguageProvider singleton.
            params.put("lang", com.didi.sdk.map.language.LanguageProvider.getInstance()
                    .getLanguage());
        } else {
            params.put("lang", param.lang);
        }

        // passengerType
        params.put("passenger_type", param.passengerType);

        RpcPoiBaseInfo current = param.currentAddress;
        // Coordinates are sent only for addresses that are set. The current address becomes
        // user_loc_lat and user_loc_lng; the target becomes select_lat and select_lng.
        if (current != null) {
            params.put("user_loc_lat", current.lat);
            params.put("user_loc_lng", param.currentAddress.lng);
        }

        RpcPoiBaseInfo target = param.targetAddress;
        if (target != null) {
            params.put("select_lat", target.lat);
            params.put("select_lng", param.targetAddress.lng);
        }

        // caller_id always gets a value: map_default when callerId is empty.
        if (!TextUtils.isEmpty(param.callerId)) {
            params.put("caller_id", param.callerId);
        } else {
            params.put("caller_id", "map_default");
        }

        if (!TextUtils.isEmpty(param.extendParams)) {
            params.put("extend_params", param.extendParams);
        }

        return params;
    }

    /**
     * Uses the same source as user_id in buildParams; returns an empty string when there is no
     * provider.
     */
    public String getUserId() {
        if (null != getUserInfoCallback) {
            return getUserInfoCallback.getIconUrl();
        }
        return "";
    }

    /**
     * Returns a new empty map on each call; nothing from the instance is added.
     */
    public HashMap<String, Object> getExtraParams() {
        HashMap<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    public String toString() {
        // Lists most fields. commonAddressCallback, searchCallback, openWay, searchFilter and
        // several flags are not printed.
        return "AddressParam{" +
                "city_id=" + city_id +
                ", departure_time='" + departure_time + '\'' +
                ", query='" + query + '\'' +
                ", order_type='" + order_type + '\'' +
                ", assist='" + assist + '\'' +
                ", mansearch='" + mansearch + '\'' +
                ", is_no_cache='" + is_no_cache + '\'' +
                ", is_test='" + is_test + '\'' +
                ", productid=" + productid +
                ", accKey='" + accKey + '\'' +
                ", mapType='" + mapType + '\'' +
                ", coordinate_type='" + coordinate_type + '\'' +
                ", requester_type='" + requester_type + '\'' +
                ", currentAddress=" + currentAddress +
                ", targetAddress=" + targetAddress +
                ", addressType=" + addressType +
                ", showSelectCity=" + showSelectCity +
                ", canSelectCity=" + canSelectCity +
                ", sdkMapType='" + sdkMapType + '\'' +
                ", fontScale=" + fontScale +
                ", isCrossCity=" + isCrossCity +
                ", showAllCity=" + showAllCity +
                ", isDisplayTrafficReport=" + isDisplayTrafficReport +
                ", lang='" + lang + '\'' +
                ", commonAddressControlType=" + commonAddressControlType +
                ", hideHomeCompany=" + hideHomeCompany +
                ", isGlobalRequest=" + isGlobalRequest +
                ", searchHint='" + searchHint + '\'' +
                ", cities=" + cities +
                ", passengerType='" + passengerType + '\'' +
                ", callerId='" + callerId + '\'' +
                ", extendParams='" + extendParams + '\'' +
                ", searchTextCallback=" + searchTextCallback +
                ", managerCallback=" + managerCallback +
                ", getUserInfoCallback=" + getUserInfoCallback +
                ", searchOperationStatusCallback=" + searchOperationStatusCallback +
                ", resultCallback=" + resultCallback +
                ", wifiInfor='" + wifiInfor + '\'' +
                ", wayPointDataPairList=" + wayPointDataPairList +
                ", isShowWayPointNewGuidebubble=" + isShowWayPointNewGuidebubble +
                ", isShowCityIndexControlView=" + isShowCityIndexControlView +
                ", isDispalyDestinationMapEntrance=" + isDispalyDestinationMapEntrance +
                ", enterPoiConfirmPageType='" + enterPoiConfirmPageType + '\'' +
                ", showKeyboard=" + showKeyboard +
                ", entrance='" + entrance + '\'' +
                ", needDistance=" + needDistance +
                ", isShowLocation=" + isShowLocation +
                ", isShowCollection=" + isShowCollection +
                ", searchMode=" + searchMode +
                ", cityLimit=" + cityLimit +
                ", recId='" + recId + '\'' +
                ", recCount=" + recCount +
                ", isClosePage=" + isClosePage +
                ", currentPageId='" + currentPageId + '\'' +
                ", lastPageId='" + lastPageId + '\'' +
                ", searchType='" + searchType + '\'' +
                ", callFrom=" + callFrom +
                '}';
    }
}
