/*
 * Static helpers for the address and map screens. They convert coordinate-system names to and from
 * numeric ids, measure distances, read display size and hide the keyboard. They also throttle
 * clicks using one static timestamp shared by every caller in the process. toCacheList and
 * toPoiList convert between server POIs and locally cached address entries, dropping null or
 * invalid items along the way. scaleBitmap resizes icons relative to a density of 3.
 */
package com.sdk.address.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.util.BitmapUtils;
import com.didichuxing.apollo.sdk.ApolloClient;
import com.peltelin.driver.util.SystemServiceHelper;
import com.sdk.address.address.storage.AddressCacheEntry;
import com.sdk.address.fastframe.CollectionUtils;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;
import java.util.List;

public class MapUtils {

    /**
     * 过期时间 5min
     */
    private static final int LOCATION_EXPIRE_MS = 300000;

    private static final float DEFAULT_ZOOM = 17;

    /**
     * 页点击时间间隔
     */
    private static final int THROTTLE_INTERVAL_MS = 1000;

    private static final String EFFECTIVE_DISTANCE_KEY = "effective_distance";
    private static final String EFFECTIVE_TIME_KEY = "effective_time";
    private static final String START_POINT_DISTANCE_KEY = "android_startpoint_effective_distance";
    private static final String START_POINT_TIME_LIMIT_KEY = "android_startpoint_effective_time_limit";

    private static final String FIRST_PAGE_VIEW_LEVEL_KEY = "android_map_firstpage_viewlevel";

    private static final String DEFAULT_LEVEL_KEY = "default_level";

    private static final int DEFAULT_MARGIN = 30;

    /**
     * 计算两点间的距离
     * @param latlng1 起点
     * @param latlng2 终点
     * @return 距离(m)
     */
    public static double distanceBetween(LatLng latlng1, LatLng latlng2) {
        // Location.distanceBetween writes the initial geodesic distance in metres into results[0].
        // A one-element array is enough because only that value is read. Both points must be
        // non-null.
        float[] results = new float[1];
        Location.distanceBetween(latlng1.latitude, latlng1.longitude, latlng2.latitude, latlng2.longitude, results);
        return results[0];
    }

    /**
     * 把坐标系转为int类型
     * @param type 坐标系字符串
     * @return 坐标系的标识id
     */
    public static int parseCoordType(String type) {
        // Null, empty and unrecognised names all give 2, the same id as gcj02. The match is
        // case-sensitive, so "BD09" gives 2, while "bd09" gives 1.
        if (TextUtils.isEmpty(type)) {
            return 2;
        }
        switch (type) {
            case "gcj02":
                return 2;
            case "bd09":
                return 1;
            case "wgs84":
                return 3;
            default:
                return 2;
        }
    }

    /**
     * 把坐标系转为string类型
     * @param type 坐标系的标识id
     * @return 坐标系字符串
     */
    public static String coordTypeToName(int type) {
        // Reverse of parseCoordType. Any id outside 1 to 3, such as 0, comes back as "gcj02", so a
        // round trip through both methods keeps only the ids 1, 2 and 3.
        switch (type) {
            case 2:
                return "gcj02";
            case 1:
                return "bd09";
            case 3:
                return "wgs84";
            default:
                return "gcj02";
        }
    }

    /**
     * 根据地图的供应商获取坐标系字符串
     * @param type 地图供应商类别
     * @return 坐标系字符串
     */
    public static String vendorToCoordType(MapVendor type) {
        // Only the GOOGLE vendor maps to wgs84. Every other vendor, including null, maps to gcj02.
        if (type == MapVendor.GOOGLE) {
            return "wgs84";
        } else {
            return "gcj02";
        }
    }

    /**
     * 隐藏输入法键盘
     */
    public static void hideKeyboard(Context ctx, View et) {
        // If either argument is null, the method does nothing. The view is used only for its
        // window token.
        if (ctx != null && et != null) {
            InputMethodManager imm =
                    (InputMethodManager) SystemServiceHelper.getSystemService(ctx, Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }

    /**
     * 固定返回false
     */
    public static boolean resolveFlag(String toggle, boolean defaultFlag) {
        return false;
    }

    /**
     * 根据apollo判断是否启用新的城市列表页
     */
    public static boolean isNewCityListEnabled() {
        // The toggle is read on every call and not cached, so the result can change while the app
        // runs.
        return ApolloClient.getToggle("map_new_city_list_page")
                .isAllowed();
    }

    /**
     * 是否相同城市
     */
    public static boolean isSameCity(RpcCity city1, RpcCity city2) {
        // Two null cities count as the same city, and a single null counts as different. Otherwise
        // only cityId is compared, so two objects with different names but equal ids match.
        if (city1 == null || city2 == null) {
            return (city1 == null) && (city2 == null);
        }
        return city1.cityId == city2.cityId;
    }

    /**
     * 判断是否连续点击
     */
    private static long lastClickTime;

    /**
     * lastClickTime is updated even when a click is refused, so steady tapping keeps getting
     * refused. For example: a click at t=0 is allowed, at 500 it is refused and the time is reset
     * to 500, and at 1200 it is still refused because 1200 minus 500 is 700, which is under 1000.
     */
    public static boolean isClickAllowed() {
        long time = System.currentTimeMillis();
        boolean allow = (time - lastClickTime) >= THROTTLE_INTERVAL_MS;
        lastClickTime = time;
        return allow;
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager =  (WindowManager) SystemServiceHelper.getSystemService(context, Context.WINDOW_SERVICE);
        // Height of the default display in pixels.
        return windowManager.getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager =  (WindowManager) SystemServiceHelper.getSystemService(context, Context.WINDOW_SERVICE);
        // Width of the default display in pixels. The value follows the current orientation, just
        // as the height does.
        return windowManager.getDefaultDisplay().getWidth();
    }

    public static boolean isLargeScreen(Context context) {
        if(context == null){
           return false;
        }
        WindowManager mWindowManager = (WindowManager) SystemServiceHelper.getSystemService(context, Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        // Both limits are strict and depend on orientation. A 1920x1080 portrait screen returns
        // true, while a height of exactly 1000 returns false.
        if (metrics.heightPixels > 1000 && metrics.widthPixels > 750) {
            return true;
        }
        return false;
    }

    /**
     * 结果为空或首条结果无效时返回true
     */
    public static boolean hasUsableRecSug(RpcRecSug sug) {
        // Returns true for a null response, a null or empty result list, or an invalid first item.
        // A valid first item gives false. Items after the first are never checked.
        if (sug == null || CollectionUtils.isEmpty(sug.result)) {
            return true;
        }
        return !CollectionUtils.isEmpty(sug.result) && !sug.result.get(0).isValid();
    }

    /**
     * Keeps the input order and skips null or invalid POIs. It always returns a new list, which is
     * empty for null or empty input.
     */
    public static List<AddressCacheEntry> toCacheList(List<RpcPoi> poiList, long cityId, String localeCity, int localeCityId, String levelId) {
        List<AddressCacheEntry> cacheList = new ArrayList<AddressCacheEntry>();
        if (!CollectionUtils.isEmpty(poiList)) {
            for (RpcPoi poi : poiList) {
                if (poi != null && poi.isValid() ) {
                    cacheList.add(toCache(poi, cityId, localeCity, localeCityId, levelId));
                }
            }
        }
        return cacheList;
    }

    /**
     * Null entries are dropped. The result is never null.
     */
    public static List<RpcPoi> toPoiList(List<AddressCacheEntry> cacheList) {
        List<RpcPoi> poiList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(cacheList)) {
            for (AddressCacheEntry cache : cacheList) {
                if (cache != null) {
                    poiList.add(toPoi(cache));
                }
            }
        }
        return poiList;
    }

    /**
     * 把缓存记录转为RpcPoi
     */
    private static RpcPoi toPoi(AddressCacheEntry cache) {
        // Only the fields copied below are filled in. srctag is set to a fixed value, which marks
        // the POI as rebuilt from cache.
        RpcPoi poi = null;
        if (cache != null) {
            poi = new RpcPoi();
            RpcPoiBaseInfo baseInfo = new RpcPoiBaseInfo();
            baseInfo.city_id = cache.getCityId();
            baseInfo.city_name = cache.getCityName();
            baseInfo.address = cache.getAddress();
            baseInfo.addressAll = cache.getAddressAll();
            baseInfo.displayname = cache.getDisplayName();
            baseInfo.fullname = cache.getFullName();
            baseInfo.srctag = "android_recsug_na_cache_default";
            baseInfo.lat = cache.getLat();
            baseInfo.lng = cache.getLng();
            baseInfo.coordinate_type = cache.getCoordinateType();
            baseInfo.poi_id = cache.getPoiId();
            poi.searchId = cache.getSearchId();
            poi.base_info = baseInfo;
        }
        return poi;
    }


    private static AddressCacheEntry toCache(RpcPoi poi, long cityId, String localeCity, int localeCityId, String levelId) {
        AddressCacheEntry cache = null;
        // Checks validity again, so a direct call with an invalid POI returns null instead of an
        // entry.
        if (poi != null && poi.isValid()) {
            cache = new AddressCacheEntry();
            // The cityId argument is stored through setTimestamp, while the entry's own city id is
            // taken from the POI below.
            cache.setTimestamp(cityId);
            cache.setCityId(poi.base_info.city_id);
            cache.setCityName(poi.base_info.city_name);
            cache.setAddress(poi.base_info.address);
            cache.setAddressAll(poi.base_info.addressAll);
            cache.setDisplayName(poi.base_info.displayname);
            cache.setFullName(poi.base_info.fullname);
            cache.setLat(poi.base_info.lat);
            cache.setLng(poi.base_info.lng);
            cache.setCoordinateType(poi.base_info.coordinate_type);
            cache.setPoiId(poi.base_info.poi_id);

            // The locale city goes into source, the locale city id into type and levelId into
            // extra. toPoi does not copy these three fields back.
            cache.setSource(localeCity);
            cache.setType(localeCityId);
            cache.setExtra(levelId);
        }
        return cache;
    }

    /**
     * 图片Scale
     */
    public static Bitmap scaleBitmap(Context context, Bitmap bitmap) {
        Bitmap result = bitmap;
        if (context == null) {
            return result;
        }
        // Scale is relative to a density of 3. At density 3 the bitmap is returned unchanged. At
        // density 2 the scale is about 0.667, so a 300x150 bitmap becomes roughly 200x100. A
        // non-null bitmap is needed whenever scaling happens.
        float scale = context.getResources().getDisplayMetrics().density / 3;
        if (Float.compare(scale, 1) != 0) {
            result = BitmapUtils.scale(bitmap, bitmap.getWidth() * scale,
                    bitmap.getHeight() * scale, ImageView.ScaleType.CENTER_CROP,
                    true);
        }

        // Returns the original bitmap when the context is null or the scale is exactly 1.
        return result;
    }
}
