/*
 * Carries everything an address-selection flow needs. That covers the start, end and waypoint
 * points, city and search state, display switches for the selection and confirm pages, and
 * callbacks for user info, locations, common addresses and search text. Most fields are plain
 * public settings. In this class only buildSelectParams turns state into request keys, layering
 * user info from getUserInfoCallback and the search flag over the common map. Copies are shallow,
 * made through Object.clone. The class also defines constant codes for search modes, entrances,
 * address types, header styles and source pages.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {

    /**
     * Fixes the version of the serialized form. Changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1743290509223551494L;

    /**
     * 城市ID
     */
    public int city_id;
    /**
     * 城市名称
     */
    public String city_name;

    /**
     * 起点
     */
    public PoiSelectPointPair startPoiAddressPair;

    /**
     * 终点
     */
    public PoiSelectPointPair endPoiAddressPair;

    /**
     * 地址选择Activity展示的Tab
     */
    public int addressType = 1;

    /**
     * 搜索接口请求页码
     */
    public int requestPageNum;

    /**
     * 地址选择页面关键字
     */
    public String query;

    /**
     * 地址选择页面提示文字
     */
    public String searchHint;

    public LocationCallback managerCallback;


    /**
     * 各服务中，传入的确认页入口名称
     */
    public String confirmEntrancePage;

    /**
     * 入口页面id
     */
    public String entrancePageId;

    /**
     * 上车点确认页入口类型
     */
    public int entranceDepartureConfirmPageType;

    /**
     * 标题栏展示类型
     */
    public int headerShowType;

    /**
     * order_type 0实时 1预约
     */
    public String order_type = "0";

    /**
     * 预约单类型
     */
    public String businessType = "";

    /**
     * 家和公司地址的设置状态
     */
    public int isHomeAndCompanySet = 0;

    /**
     * 当前页面的traceid
     */
    public String currentTraceId = "";

    /**
     * 选择时间
     */
    public int selectTime;

    /**
     * 预约时间，此参数用于传参
     */
    public String departure_time;

    /**
     * 一次搜索对应的sessionId
     */
    public String textSearchSessionID = "";

    /**
     * 输入的航班号
     */
    public String flightNo;

    /**
     * wifi 信息
     */
    public String wifiInfor;

    /**
     * 显示内部城市列表
     */
    public boolean showSelectCity = true;

    /**
     * 是否可以选择城市
     */
    public boolean canSelectCity = true;

    /**
     * The element type comes from the C parameter. The field is reached only through setCities and
     * getCities.
     */
    private ArrayList<C> cities;
    /**
     * A copy made by copy shares this same list with the original.
     */
    public ArrayList<RpcPoi> recommends;

    public boolean isSearchCityMode = false;

    /**
     * 是否显示公司家
     */
    public boolean showCommonAddress = true;
    /**
     * 调整标题的字体
     */
    public float fontScale = 0.0f;
    // 获取用户信息回调接口
    public InfoProvider getUserInfoCallback;

    /**
     * 是否是跨城地址选择
     */
    public boolean isCrossCity = false;

    /**
     * 显示所有城市
     */
    public boolean showAllCity = false;

    /**
     * 隐藏公司和家
     */
    public boolean hideHomeCompany = false;
    /**
     * 首页是否展示地址
     */
    public boolean isShowCommonAddress = false;
    /**
     * 首页是否展示当前位置
     */
    public boolean isShowLocation = false;

    /**
     * 默认地点类型
     */
    public static final int DEFAULT_PLACE_TYPE = 8;

    /**
     * 地点类型
     */
    public int placeType = DEFAULT_PLACE_TYPE;

    /**
     * 返回结果是否带有公司家字段
     */
    public int isNeedCommon = 0;

    /**
     * 是否需要展示路况信息
     */
    public boolean isDisplayTrafficReport = true;


    public String assist;

    /**
     * 途经点列表
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();

    /**
     * 是否需要显示途径点新手引导
     */
    public boolean isShowWayPointNewGuidebubble = false;

    /**
     * 是否需要显示途径点完成按钮
     */
    public boolean isShowWayPointCompleteButton = false;

    public boolean isConfirmed = false;

    /**
     * 是否显示城市索引条
     */
    public boolean isShowCityIndexControlView = true;

    /**
     * 是否允许点击城市顶部Tab
     */
    public boolean isNeedEnableClickCityTopTab = false;

    /**
     * 是否在上车点确认页展示提示
     */
    public boolean isShowTipsInDepartureConfirmPage = false;

    /**
     * 地址选择页面是否展示地址开关
     */
    public boolean showAddressSwitch = true;

    /**
     * 确认页是否使用站点卡片
     */
    public boolean isUseStationCardInConfirmPage = true;

    /**
     * 确认页是否使用 V5 样式
     */
    public boolean isUseStyleWithV5ForConfirmPage = false;

    public boolean isSupportRespectOldMode = false;

    /**
     * 是否展示目的地地图入口
     */
    public boolean isDispalyDestinationMapEntranceV6 = false;

    /**
     * @deprecated 使用 {@link #isDispalyDestinationMapEntranceV6} 字段
     */
    @Deprecated
    public boolean isDispalyDestinationMapEntrance = false;

    /**
     * 是否是搜索入口
     */
    public int isSearch = 0;

    /**
     * toast 文案资源
     */
    public int toastTextRes = 0;

    /**
     * 场景值
     */
    public String requestScene;

    /**
     * 搜索关键字
     */
    public String mansearch;

    public String primaryId;

    /**
     * 标记是否不走缓存
     */
    public String is_no_cache;

    /**
     * 标记是否是测试
     */
    public String is_test;

    /**
     * 自定义通用地址工厂
     */
    public CommonAddressCallback commonAddressCallback;

    public SearchTextCallback searchTextCallback;

    /**
     * 是否展示站点信息
     */
    public boolean isShowStationInfo;

    /**
     * 指定站点信息
     */
    public StationInfo stationInfo;

    /**
     * 推荐围栏信息
     */
    public FenceInfo recFenceInfo;

    public CommonAddressControlType commonAddressControlType;

    public PoiSelectParam() {
    }

    /**
     * Delegates to copy, which calls Object.clone. Because the class implements Cloneable, that
     * call does not throw CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    /**
     * True only when the pair exists and its POI passes isValid. A pair whose rpcPoi is null
     * counts as absent.
     */
    public boolean hasStartPoiAddressPair() {
        return startPoiAddressPair != null && startPoiAddressPair.isValid();
    }

    public boolean hasEndPoiAddressPair() {
        return endPoiAddressPair != null && endPoiAddressPair.isValid();
    }

    /**
     * Shallow copy: fields are copied by value. The copy therefore shares the PoiSelectPointPair
     * objects, lists such as wayPointDataPairList and recommends, and the callbacks with the
     * original, so mutating one list changes both. The catch path would return null.
     */
    public PoiSelectParam copy() {
        PoiSelectParam target = null;
        try {
            target = (PoiSelectParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return target;
    }

    /**
     * 各个业务线，在使用地图地址选择时，均使用此方法
     *
     * @param context 上下文
     * @return map
     */
    public Map<String, Object> buildSelectParams(Context context) {
        // Starts from the common map, then may replace token and user_id.
        Map<String, Object> map = buildCommonParams(context);
        if (getUserInfoCallback != null) {
            // When the callback's getDescription is non-empty, it replaces the token taken from
            // the token field. Otherwise the common value stays.
            if (!TextUtils.isEmpty(getUserInfoCallback.getDescription())) {
                map.put("token", getUserInfoCallback.getDescription());
            }
            // Likewise, user_id takes the callback's getIconUrl when non-empty, overriding the
            // value from the userId field.
            if (!TextUtils.isEmpty(getUserInfoCallback.getIconUrl())) {
                map.put("user_id", getUserInfoCallback.getIconUrl());
            }
        }
        // Zero or a negative value means no is_search key at all.
        if (isSearch > 0) {
            map.put("is_search", isSearch);
        }
        return map;
    }

    /**
     * Reads from the callback, not from the inherited userId field. Without a callback it returns
     * an empty string.
     */
    public String getUserId() {
        if (getUserInfoCallback != null) {
            return getUserInfoCallback.getIconUrl();
        }
        return "";
    }

    /**
     * Returns a fresh empty map on each call, so callers may add to it freely.
     */
    public HashMap<String, Object> buildExtraParams() {
        return new HashMap<>();
    }

    /**
     * Has no explicit retention, so Java's default CLASS retention applies. The two annotations
     * below are kept only in source.
     */
    public @interface SelectMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchScene {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchSceneForTrafficReport {
    }

    /**
     * Search modes are numbered 1 to 4, each value distinct.
     */
    public static final int SEARCH_MODE_TEXT = 1;
    public static final int SEARCH_MODE_MAP = 2;
    public static final int SEARCH_MODE_CITY = 3;
    public static final int SEARCH_MODE_SEARCH = 4;

    /**
     * Entrance types run from 0 for no entrance up to 5.
     */
    public static final int ENTRANCE_TYPE_NONE = 0; // 无入口
    public static final int ENTRANCE_TYPE_HOME = 1;
    public static final int ENTRANCE_TYPE_CONFIRM = 2; // 确认页入口
    public static final int ENTRANCE_TYPE_PICKUP = 3;
    public static final int ENTRANCE_TYPE_DROPOFF = 4;
    public static final int ENTRANCE_TYPE_BOOK = 5; // 立即预约入口


    /**
     * The values AddressParam reads: 1 is the start (ONE) and 2 the destination (TWO).
     */
    public static final int ADDRESS_TYPE_START = 1;
    public static final int ADDRESS_TYPE_DESTINATION = 2;
    public static final int ADDRESS_TYPE_WAYPOINT = 2;


    // CityListActivity
    public static final int SELECT_MODE_POI = 1;
    public static final int SELECT_MODE_CITY = 2;
    public static final int SELECT_MODE_AREA = 3;

    /**
     * Header types use the values 1, 2 and 4.
     */
    public static final int HEADER_SHOW_TYPE_TITLE = 1;
    // 只显示搜索输入框
    public static final int HEADER_SHOW_TYPE_SEARCH = 2;
    /**
     * 城市列表和热门城市
     */
    public static final int HEADER_SHOW_TYPE_TABS = 4;

    /**
     * 各业务侧传入的来源
     */
    public static final String CHANGE_ACTION = "change";
    public static final String HOMEPAGE_NOMAP_PAGE = "homepage_nomap";
    public static final String SMALL_MAP_HOMEPAGE = "smallmaphomepage";
    /**
     * 首页
     */
    public static final String HOMEPAGE_SOURCE = "homepage";
    public static final String SFC_HOMEPAGE = "sfchomepage";
    public static final String SFC_CONFIRM_PAGE = "sfcconfirmpage";
    public static final String HOME_PAGE = "home";

    /**
     * 拼车
     */
    public static final String PINCHECHE_PAGE = "pincheche";
    public static final String YUEGANG_PAGE = "yuegang";
    public static final String BUSINESS_CAR_SERVICE = "business_car";

    public static final String INTERCITY_CARPOOL_SERVICE = "intercity_carpool"; // 城际拼车
    public static final String CALL_CAR_SERVICE = "call_car";

    /**
     * 确认页
     */
    public static final String CONFIRM_PAGE = "confirmpage";
    /**
     * 上车点确认页
     */
    public static final String PICKUP_CONFIRM_PAGE = "pickupconfirm";
    /**
     * 下车点确认页
     */
    public static final String DROPOFF_CONFIRM_PAGE = "dropoff_confirm";
    public static final String PICKUP_CONFIRM_LIST_PAGE = "pickupconfirm_list";

    public static final String DROPOFF_CONFIRM_LIST_PAGE = "dropoff_confirm_list";
    public static final String COMPANY_PAGE = "company";
    public static final String ADDRESS_KEY = "address";
    public static final String BABY_CAR_SERVICE = "baby_car";

    public static final String INDV_DESTINATION_PAGE = "indvdestination";
    public static final String BOOK_PAGE = "book";
    public static final String INDV_PICKUP_PAGE = "indvpickup";
    public static final String AIRPORT_DESTINATION_PAGE = "airport_destination";
    /**
     * 送机接机
     */
    public static final String PICK_AIRPORT_PAGE = "pick_airport";
    public static final String DROP_AIRPORT_PAGE = "drop_ariport";
    public static final String TRIP_ASSISTANT_PAGE = "trip_assistant";
    public static final String SELECT_DROPOFF_MAP_PAGE = "select_dropoff_map";
    /**
     * 途经点页面
     */
    public static final String WAYPOINT_PAGE = "waypoint";
    public static final String DISABLE_CAR_SERVICE = "disable_car";

    public static final String EXTRA_ADDRESS_PARAM_KEY = "ExtraAddressParam";

}
