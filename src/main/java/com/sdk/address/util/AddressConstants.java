/*
 * String keys, broadcast action names, report type tags, state numbers, locale codes and mode
 * numbers shared across the address module. The class holds no logic. Each value only works if the
 * code that sets it and the code that reads it use the exact same string or number, so changing a
 * value means changing both sides.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {
    /**
     * 地址 sug 开关
     */
    public static final String SUG_SWITCH_KEY = "sug_switch";
    /**
     * rec 开关
     */
    public static final String REC_SWITCH_KEY = "rec_switch";
    /**
     * 无结果开关
     */
    public static final String NO_RESULT_SWITCH_KEY = "noresult_switch";
    /**
     * 搜索记录开关
     */
    public static final String SEARCH_RECORD_SWITCH_KEY = "SEARCH_RECORD_SWITCH";
    /**
     * sug 上报的 type 类型
     */
    public static final String SUG_MAP_CHOOSE_TYPE = "sug_map_choose_t";
    /**
     * REC 上报的 type 类型
     */
    public static final String REC_MAP_CHOOSE_TYPE = "rec_map_choose_t";
    /**
     * 顶部 TAB 栏上报的 type 类型
     */
    public static final String TOP_TAB_MAP_CHOOSE_TYPE = "top_tab_map_choose_t";
    /**
     * 无sug 上报的 type 类型
     */
    public static final String NO_SUG_MAP_CHOOSE_TYPE = "no_sug_map_choose_t";
    /**
     * 底部 有sug 上报的 type 类型
     */
    public static final String SUG_BOTTOM_MAP_CHOOSE_TYPE = "sug_bottom_map_choose_t";
    /**
     * 地图选点类型参数 key
     */
    public static final String MAP_CHOOSE_TYPE_PARAM = "map_choose_type_param";

    /**
     * 地址来源于地图
     */
    public static final String MAP_ADDRESS_SOURCE = "map-address";

    /**
     * 目的地模式参数 key
     */
    public static final String DESTINATION_MODE_PARAM = "map_destination_mode_param";

    /**
     * rec 列表
     */
    public static final String REC_TYPE = "rec";
    /**
     * 地址列表
     */
    public static final String ADDR_TYPE = "addr";
    /**
     * 城市切换事件
     */
    public static final String CITY_SELECTED_ACTION = "sdk_address_city_selected_action";

    /**
     * Shares the sdk_address_ prefix used by most action names here. A receiver that filters on
     * this action must match the whole string exactly.
     */
    public static final String ADDRESS_SELECTED_ACTION = "sdk_address_address_selected_action";

    public static final String TOP_TIP_SEARCH_ENTRANCE_CONTENT = "top_tip_content_search_entrance";

    /**
     * 城市切换事件（内部）
     */
    public static final String CITY_SELECTED_INNER_ACTION = "sdk_address_city_selected_action_for_inner";
    /**
     * 设置起点事件
     */
    public static final String DEPARTURE_SELECTED_ACTION = "sdk_address_departure_selected_action";
    /**
     * 结束搜索页面
     */
    public static final String FINISH_SUG_ACTIVITY_ACTION = "sdk_address_finish_sug_activity";
    /**
     * 更新公司地址
     */
    public static final String UPDATE_COMPANY_ADDRESS_ACTION = "sdk_address_update_company_address";
    /**
     * 家/公司地址选中事件
     */
    public static final String HOME_COMPANY_SELECTED_ACTION = "sdk_address_home_and_company_selected_action";

    /**
     * The drag action keeps the sdk_address_ prefix; the next action does not.
     */
    public static final String REC_LEFT_DRAG_ACTION = "sdk_address_rec_left_drag_action";

    /**
     * Unlike its neighbours, this action name has no sdk_address_ prefix, so searching for that
     * prefix will not find it.
     */
    public static final String NATIVE_MAP_END_DRAG_ACTION = "native_map_end_drag_map";

    public static final String LOGOUT_BROADCAST_ACTION = "sdk_address_logout_broadcast_action";

    /**
     * 启用 Tag
     */
    public static int ACTIVE_STATE = 1;

    /**
     * 挂起 Tag
     */
    public static int PENDING_STATE = 2;

    /**
     * 完成 Tag
     */
    public static int DONE_STATE = 3;

    /**
     * 状态 Tag 注解类
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Tag {

    }

    /**
     * Locale codes use the hyphenated language-region form, not the underscore form that Java's
     * Locale.toString produces.
     */
    public static final String LOCALE_ZH_CN = "zh-CN";
    public static final String LOCALE_EN_US = "en-US";


    /**
     * The six mode names map onto only two values. ONE, TWO and SIX are 1, while THREE, FOUR and
     * FIVE are 2. A comparison by value cannot tell, for example, MODE_ONE from MODE_SIX.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 1;
    public static final int MODE_THREE = 2;
    public static final int MODE_FOUR = 2;
    public static final int MODE_FIVE = 2;
    public static final int MODE_SIX = 1;

    /**
     * Key under which a code value is put into or read from a map or bundle.
     */
    public static final String CODE_KEY = "code";

    /**
     * Two distinct keys mark which flow opened the POI confirm page: the address flow or the
     * way-point flow.
     */
    public static final String ENTER_ADDRESS_CONFIRM_PAGE = "enter_poi_confirm_by_address_page";
    public static final String ENTER_WAY_POINT_CONFIRM_PAGE = "enter_poi_confirm_by_way_point_page";

    /**
     * Both flags are false, so a caller that passes either one as a default gets the off state.
     */
    public static final boolean FLAG_OFF_DEFAULT = false;
    public static final boolean FLAG_DISABLED = false;

    /**
     * Key for the address type entry.
     */
    public static final String ADDRESS_TYPE_KEY = "addressType";

}
