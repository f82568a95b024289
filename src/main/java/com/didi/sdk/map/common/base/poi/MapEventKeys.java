/*
 * String keys for map and POI events, such as dragging the map or clicking a POI, plus two locale
 * tags, an operation key, a default key and a default timeout. PoiUtils compares the current map
 * language with localeEnUs to choose its English line-breaking rules.
 */
package com.didi.sdk.map.common.base.poi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapEventKeys {

    /**
     * Source retention means the compiler discards this annotation, so it has no effect at run
     * time; it declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StringDef {

    }

    //当前定位点失效
    public static final String locPoiInvalid = "loc_poi_invalid";

    //面板选中
    public static final String selectFunction = "select_function";

    //点击搜索框
    public static final String searchPoi = "search_poi";

    //回到定位点
    public static final String backToLoc = "back_to_loc";

    //地图上改变城市
    public static final String changeCity = "change_city";

    //切换二级业务
    public static final String changeSubProduct = "change_sub_product";

    //地图上改变语言
    public static final String changeLang = "change_lang";

    //推荐tab标识
    public static final String recTabHead = "rec_tab_head";

    //推荐上车点列表
    public static final String recPoi = "rec_poi";

    //点击定位按钮
    public static final String followLocation = "follow_location";

    //移动地图
    public static final String dragMap = "drag_map";

    //搜索补充
    public static final String sugListTail = "sug_list_tail";

    //搜索补充poi
    public static final String sugPoi = "sug_poi";

    //切换一级产品线
    public static final String changeProduct = "change_product";

    //点击poi
    public static final String clickPoi = "click_poi";

    //点击页卡下的上车点列表
    public static final String clickCardListPoi = "click_card_list_poi";

    /**
     * Hyphenated language tag; any equals check against the current language must match its case
     * and hyphen exactly.
     */
    public static final String localeZhCn = "zh-CN";

    /**
     * PoiUtils.breakLine compares the current map language with this string using equals, so only
     * an exact match selects the English line-breaking rules.
     */
    public static final String localeEnUs = "en-US";

    //未知类型
    public static final String unknownType = "unknown";

    public static final String operationKey = "operation_key";

    public static final String orderAfterStartPoiConfirm = "order_after_start_poi_confirm";

    //默认的埋点key
    public static final String defaultKey = "default";

    //目的地确定方式
    public static final String destinationConfirmMode = "destination_confirm_mode";

    //默认超时时间
    public static long defaultTimeout = 8 * 60;
}
