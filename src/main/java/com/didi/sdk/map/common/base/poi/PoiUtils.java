/*
 * Static helpers for POI selection on the map: matching POIs by coordinate and display name within
 * lists, converting coordinates to map LatLng values, turning dp into pixels and bubble paddings,
 * rendering a view into a bitmap, and wrapping POI names onto two display lines. Name wrapping
 * starts at breakLine, which picks English or Chinese rules by the current map language and
 * reports the outcome in the first slot of a caller-supplied int array. isWithinDistance divides a
 * distance by the screen density and compares it with ZoomConfig's per-level factor. No instance
 * state is kept; the one static field only gates debug logging.
 */
package com.didi.sdk.map.common.base.poi;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Padding;
import com.didi.sdk.map.MapLocale.LocaleUtil;
import com.didi.sdk.map.common.base.list.model.PoiItem;
import com.didi.sdk.map.common.base.model.Coordinate;
import com.didi.sdk.map.common.base.model.LatLngModel;
import com.didi.sdk.util.CollectionUtil;
import com.didi.sdk.util.TextUtil;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.didichuxing.security.safecollector.SafeCollector;
import com.sdk.poibase.PoiBaseLog;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiUtils {
    // Debug
    private static boolean debugEnabled = false;

    // 是否为同一坐标点
    public static boolean isSameLocation(RpcPoi p1, RpcPoi p2) {
        // Coordinates are compared with exact double equality, so points that differ only by
        // rounding count as different. Both POIs must have a non-null base_info, because it is
        // read once the null checks on the POIs pass.
        return p1 != null && p2 != null && p1.base_info.lat == p2.base_info.lat && p1.base_info.lng == p2.base_info.lng;
    }

    // 是否包含同一坐标点的poi
    public static boolean containsLocation(List<RpcPoi> pois, RpcPoi dest) {
        // An empty or null list returns false before dest is checked, and a null dest returns
        // false for a non-empty list.
        if (!CollectionUtil.UserInfoCallback.isEmpty(pois)) {
            if (dest == null) {
                return false;
            }
            for (RpcPoi p : pois) {
                if (isSameLocation(p, dest)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 是否包含同一个poi(同一坐标且名字相同)
    public static boolean containsSamePoi(List<RpcPoi> pois, RpcPoi dest) {
        if (!CollectionUtil.UserInfoCallback.isEmpty(pois)) {
            if (dest == null) {
                return false;
            }
            for (RpcPoi p : pois) {
                // A match needs both the same coordinates and an equal, non-empty display name, so
                // two POIs at one spot with different names are not the same POI.
                if (isSameLocation(p, dest) && isSameDisplayName(p, dest)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false when either display name is empty, so two nameless POIs never count as having
     * the same name.
     */
    private static boolean isSameDisplayName(RpcPoi poi, RpcPoi dest) {
        return poi != null && poi.base_info != null && dest != null && dest.base_info != null &&
                !TextUtils.isEmpty(poi.base_info.displayname) && !TextUtils.isEmpty(dest.base_info.displayname) &&
                poi.base_info.displayname.equals(dest.base_info.displayname);
    }

    // 是否包含对应的poi item
    public static boolean containsItemPoi(List<PoiItem> pois, RpcPoi dest) {
        if (!CollectionUtil.UserInfoCallback.isEmpty(pois)) {
            if (dest == null) {
                return false;
            }
            for (PoiItem item : pois) {
                // Null items are skipped, and an item is matched by the coordinates of its wrapped
                // RpcPoi only.
                if (item != null && isSameLocation(item.getRpcPoi(), dest)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 找到对应的poi item
    public static PoiItem findItemByPoi(List<PoiItem> pois, RpcPoi dest) {
        if (!CollectionUtil.UserInfoCallback.isEmpty(pois)) {
            if (dest == null) {
                return null;
            }
            for (PoiItem item : pois) {
                // Returns the first item at the same coordinates as dest, so when several items
                // share a location the earlier one in the list wins.
                if (item != null && isSameLocation(item.getRpcPoi(), dest)) {
                    return item;
                }
            }
        }
        return null;
    }

    // 转成地图sdk的LatLng对象
    public static LatLng toLatLng(LatLngModel latLng) {
        if (latLng == null) {
            return null;
        }
        // Altitude is carried over along with latitude and longitude.
        return new LatLng(latLng.latitude, latLng.longitude, latLng.altitude);
    }

    public static String getAppType(Context context) {
        String cpName = SafeCollector.getPackageName(context.getApplicationContext());
        // Maps the application's package name to an app type code: the two listed packages give
        // "2" and "3", and any other package falls through to "1".
        switch (cpName) {
            case "com.sdu.didi.gsui":
                return "2";
            case "com.didi.es.psngr":
                return "3";
        }
        return "1";
    }

    //获取地图语言，判断
    public static boolean isCurrentLanguage(String language) {

        String currentLang = LocaleUtil.getInstance().getCurrentLanguage();

        // The current language is the receiver of equals, so a null argument simply yields false.
        if (currentLang.equals(language)) {
            return true;
        }

        return false;
    }

    // 根据地图缩放级别，判断两点距离是否在缩放级别的视野范围内
    public static boolean isWithinDistance(double distance, int zoomLevel, Context context) {
        if (context == null) {
            return false;
        }
        if (distance < 0) {
            return false;
        }
        // Distance is divided by screen density and compared with the zoom factor. For example,
        // 150 at density 2 gives 75, which fits at zoom level 6, whose factor is 75. Levels with
        // no factor return 0, so there only a distance of 0 passes.
        return distance / getDensity(context) <= getScaleFactor(zoomLevel);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getScaleFactor(int zoomLevel) {
        return ZoomConfig.getZoomFactor(zoomLevel);
    }

    public static void logDebug(String tag, String content) {
        if (debugEnabled) {
            // Output appears only while debugEnabled is true, and each message carries a fixed
            // marker prefix to make it easy to filter.
            Log.d(tag, "---poi2019---" + content);
        }
    }

    private static String wifiInfoToJson(LocDataDef.LocWifiInfo wifiInfo) {
        JSONObject json = new JSONObject();
        try {
            // The wifi MAC is stored under the key "bssid". A JSONException is swallowed, so the
            // returned string holds whatever keys were put before the failure.
            json.put("bssid", wifiInfo.mac);
            json.put("ssid", wifiInfo.ssid);
            json.put("level", wifiInfo.level);
            json.put("time_diff", wifiInfo.time_diff);
        } catch (JSONException e) {
        }
        return json.toString();
    }

    public static Bitmap viewToBitmap(View view) {
        if (view == null) {
            return null;
        }
        // 打开图像缓存
        view.setDrawingCacheEnabled(true);
        // 必须调用measure和layout方法 才能够获得view的尺寸、位置等信息
        // 指定整个View的大小 参数是左上角  右下角 的坐标
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED specs let the view pick its own wrap-content size, so the bitmap matches the
        // content instead of a parent's bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Lays the view out at the origin with its measured size; without this the drawing cache
        // would be built at a size of zero.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();

        // Returns the view's own drawing cache rather than a separate bitmap, so it changes if the
        // cache is rebuilt or destroyed.
        return view.getDrawingCache();
    }

    public static String vendorPrefix(MapVendor mapVendor) {
        // Each known vendor maps to a short prefix, and any other vendor yields an empty string.
        switch (mapVendor) {
            case AMAP:
                return "amap";

            case TENCENT:
                return "tmap";

            case DIDI:
                return "dmap";

            case GOOGLE:
                return "gmap";

            default:
                break;
        }
        return "";
    }

    public static int dpToPx(Context context, float dp) {
        float d = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28.
        return (int) (dp * d + 0.5f);
    }

    /**
     * 泡泡创建的padding
     */
    public static Padding createBubblePadding(Context context) {
        Padding padding;
        // Without a context, fixed pixel values are used because density is unknown; with one, 10,
        // 25, 10 and 170 dp are converted to pixels.
        if (context == null) {
            padding = new Padding(30, 100, 30, 500);
        } else {
            padding = new Padding(dpToPx(context, 10), dpToPx(context, 25), dpToPx(context, 10), dpToPx(context, 170));
        }
        return padding;
    }


    /**
     * 是否在经纬度点上
     */
    public static RpcPoi findPoiAtLatLng(List<RpcPoi> rpcPois, LatLng referPoint) {
        if (referPoint == null || rpcPois == null || rpcPois.isEmpty()) {
            return null;
        }


        for (RpcPoi rpcPoi : rpcPois) {
            // Uses PoiLatLngUtils.isSameLatLng rather than the exact double comparison above and
            // returns the first POI that matches.
            if (!PoiLatLngUtils.isSameLatLng(new LatLng(rpcPoi.base_info.lat, rpcPoi.base_info.lng), referPoint)) {
                continue;
            }
            return rpcPoi;
        }

        return null;
    }

    /**
     * 判断是否是十六进制颜色
     */
    public static boolean isHexColor(String color) {
        // Accepts '#' followed by exactly 6 or exactly 8 hex digits in either case: "#FF0000"
        // passes, while "#FFF" and "FF0000" fail. The && binds tighter than ||, so the regexes run
        // only for non-empty input.
        if (TextUtils.isEmpty(color) || !color.matches("^#([0-9a-fA-F]{6})$") && !color.matches("^#" +
                "([0" +
                "-9a-fA-F]{8})$"))
            return false;
        return true;
    }

    /**
     * 获取上次定位成功的位置信息
     */
    public static LatLng getLastLocation(Context context) {
        if (null != context) {
            // Reads the location SDK's last known fix without asking for a new one, so the result
            // may be stale, or null if no fix exists.
            DIDILocation didiLocation = DIDILocationManager.getInstance(context).getLastKnownLocation();
            if (null != didiLocation) {
                return new LatLng(didiLocation.getLatitude(), didiLocation.getLongitude());
            }
        }
        return null;
    }

    /**
     * 获取地图中心点位置
     */
    public static Coordinate getCenterCoordinate(Map map) {
        LatLng centerPoint = null;
        if (map != null && map.getCameraPosition() != null) {
            centerPoint = map.getCameraPosition().target;
        }
        // A Coordinate is always returned, tagged "gcj02"; its point is null when the map or its
        // camera position is missing.
        return new Coordinate(centerPoint, "gcj02");
    }

    //将Poi转成string
    public static String poisToString(List<RpcPoi> pois) {
        String poiStr = "";
        if (!CollectionUtil.UserInfoCallback.isEmpty(pois)) {
            StringBuilder sb = new StringBuilder();
            for (RpcPoi rpcPoi : pois) {
                if (rpcPoi == null) {
                    continue;
                }
                // Relies on RpcPoi.toString, writing one POI per line; null entries are skipped
                // and an empty list yields "".
                sb.append(rpcPoi.toString());
                sb.append("\n");
            }
            poiStr = sb.toString();
        }
        return poiStr;
    }

    /**
     * 截取两行显示，第一行不要超过10，第二行超过10用...显示全部超过20展示...
     */
    public static String breakLine(String poiName, int[] arrayStates) {
        // arrayStates must have at least one slot. It is set to 0 for an empty name, 1 for a
        // single line and 2 for two lines, but it is left unchanged when the name fits without
        // wrapping, so callers should initialise it.
        if (TextUtil.isEmpty(poiName)) {
            arrayStates[0] = 0;
            return poiName;
        }
        // Only an exact "en-US" language uses the English rules; every other language, Chinese
        // included, uses the character-count rules.
        if (LocaleUtil.getInstance().getCurrentLanguage().equals(MapEventKeys.localeEnUs)) {
            return breakLineEnglish(poiName, arrayStates);
        }
        return breakLineChinese(poiName, arrayStates);
    }

    private static String breakLineChinese(String poiName, int[] arrayStates) {
        if (TextUtil.isEmpty(poiName)) {
            return "";
        }
        String nameSubStr = "";
        // Each line holds 10 characters: the name is split after the tenth character, and the
        // remainder becomes the second line.
        int maxLen = 10;
        int totalLen = poiName.length();
        if (totalLen <= maxLen) {
            return poiName;
        }
        List<String> names = new ArrayList<String>();
        names.add(poiName.substring(0, maxLen));
        names.add(poiName.substring(maxLen));
        String firstStr = names.get(0);
        StringBuilder nameStr = new StringBuilder();
        char firstStrLast = firstStr.charAt(firstStr.length() - 1);
        String secondStr = names.get(1);
        // A first line ending in '(' gives that bracket to the second line, so an opening bracket
        // never ends the first line.
        if ('(' == firstStrLast) {
            firstStr = firstStr.substring(0, firstStr.length() - 1);
            nameSubStr = "(" + secondStr;
        } else {
            // A second line starting with ')' moves that bracket to the end of the first line; if
            // ')' was all that was left, the name stays on one line.
            if (')' == secondStr.charAt(0)) {
                firstStr += ")";
                if (secondStr.length() > 1) {
                    secondStr = secondStr.substring(1);
                } else {
                    secondStr = "";
                }
            }
            char c = '-';
            // A leading '-' on the second line is moved up the same way. For example,
            // "ABCDEFGHIJ-KLM" becomes "ABCDEFGHIJ-" and "KLM", and state 2 is set. If "-" was the
            // whole remainder, nameSubStr stays empty and the name stays on one line.
            if (!TextUtils.isEmpty(secondStr) && c == secondStr.charAt(0)) {
                firstStr += "-";
                if (secondStr.length() > 1) {
                    secondStr = secondStr.substring(1);
                    nameSubStr = secondStr;
                }
            } else {
                nameSubStr = secondStr;
            }
        }
        nameStr.append(firstStr);
        int subStrLength = nameSubStr.length();
        //给一个标识位用来标明是否需要在最后一行加...
        if (subStrLength > 0) {
            nameStr.append("\n");
            String endStr;
            // A second line under 10 characters is kept whole. The one exception is a 20-character
            // name whose first line ended in '(': its 11-character "(...)" remainder is also kept
            // whole so the bracket is not cut.
            if (subStrLength < maxLen
                    || totalLen == (maxLen * 2) && subStrLength == (maxLen + 1) && nameSubStr
                    .startsWith("(") && nameSubStr.contains(")")) {
                endStr = nameSubStr;
            } else {
                // A 21-character name with a 10-character remainder keeps 9 characters plus "...".
                // Any other long remainder keeps 10 plus "...", so a 15-character remainder shows
                // its first 10 characters followed by "...".
                if (totalLen == (maxLen * 2 + 1) && subStrLength == maxLen) {
                    endStr = nameSubStr.substring(0, maxLen - 1);
                } else {
                    endStr = nameSubStr.substring(0, maxLen);
                }
                endStr += "...";
            }
            nameStr.append(endStr);
            arrayStates[0] = 2;
        } else {
            arrayStates[0] = 1;
        }
        return nameStr.toString();
    }

    private static String breakLineEnglish(String poiName, int[] arrayStates) {
        try {
            if (TextUtil.isEmpty(poiName)) {
                return "";
            }
            String name;
            String nameSubStr = "";
            int maxLen = 20;
            int totalLen = poiName.length();
            if (totalLen <= maxLen) {
                return poiName;
            }
            // Breaks at the last space within the first 20 characters so a word is not split. With
            // no space there, the first 20 characters plus "..." are returned, and arrayStates is
            // not written.
            int nChar = poiName.substring(0, maxLen).lastIndexOf(" ");
            if (nChar == -1) {
                name = poiName.substring(0, maxLen) + "...";
                return name;
            }
            List<String> names = new ArrayList<String>();
            // The first line keeps the space it broke at, so its last character is that space. The
            // remainder is never empty, because the space sits within the first 20 of more than 20
            // characters.
            names.add(poiName.substring(0, nChar + 1));
            names.add(poiName.substring(nChar + 1));
            String firstStr = names.get(0);
            StringBuilder nameStr = new StringBuilder();
            char firstStrLast = firstStr.charAt(firstStr.length() - 1);
            String secondStr = names.get(1);
            if ('(' == firstStrLast) {
                firstStr = firstStr.substring(0, firstStr.length() - 1);
                nameSubStr = "(" + secondStr;
            } else {
                if (')' == secondStr.charAt(0)) {
                    firstStr += ")";
                    if (secondStr.length() > 1) {
                        secondStr = secondStr.substring(1);
                    } else {
                        secondStr = "";
                    }
                }
                char c = '-';
                if (!TextUtils.isEmpty(secondStr) && c == secondStr.charAt(0)) {
                    firstStr += "-";
                    if (secondStr.length() > 1) {
                        secondStr = secondStr.substring(1);
                        nameSubStr = secondStr;
                    }
                } else {
                    nameSubStr = secondStr;
                }
            }
            nameStr.append(firstStr);
            int subStrLength = nameSubStr.length();
            //给一个标识位用来标明是否需要在最后一行加...
            if (subStrLength > 0) {
                nameStr.append("\n");
                String endStr;
                if (subStrLength < maxLen
                        || totalLen == (maxLen * 2) && subStrLength == (maxLen + 1) && nameSubStr
                        .startsWith("(") && nameSubStr.contains(")")) {
                    endStr = nameSubStr;
                } else {
                    // Both branches keep the first 17 characters, leaving room for "..." within
                    // the 20-character width.
                    if (totalLen == (maxLen * 2 + 1) && subStrLength == maxLen) {
                        endStr = nameSubStr.substring(0, maxLen - 3);
                    } else {
                        endStr = nameSubStr.substring(0, maxLen - 3);
                    }
                    endStr += "...";
                }
                nameStr.append(endStr);
                arrayStates[0] = 2;
            } else {
                arrayStates[0] = 1;
            }
            return nameStr.toString();
        } catch (Exception e) {
            // Any exception is logged with the name, and the original name is returned unchanged.
            PoiBaseLog.log("CommonPoiSelectBubble", "breakLineEnglish " +
                    "exception content= " + poiName);
        }
        return poiName;
    }

    public static String getEmptyString(){
        return "";
    }
}
