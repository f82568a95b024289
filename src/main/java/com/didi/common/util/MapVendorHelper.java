/*
 * Chooses which MapVendor to use and reads feature switches. Both are driven by the host app's
 * package string and by values looked up by key through neheetdurhrdzlrpvol_2.neheetdurhrdzlrpvol.
 * selectMapVendor maps known package names to fixed vendors and consults a keyed boolean for two
 * of them. Otherwise it falls back to the caller's default, or to DIDI when that default is null.
 * The other methods each read one keyed value, and since every member is static with no mutable
 * fields, no state carries between calls.
 */
package com.didi.common.util;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.neheetdurhrdhskwfexta;
import com.didichuxing.apollo.sdk.neheetdurhrdzlrpvol_2;
import com.didichuxing.security.safecollector.neheetdurhrdsjvdwnfzy;

public class MapVendorHelper {

    /**
     * Key strings for the neheetdurhrdzlrpvol_2.neheetdurhrdzlrpvol lookups below; changing a
     * value changes which entry is read.
     */
    private static final String SOFA_DRIVER_MAP_KEY = "sofa_driver_didi_map";

    private static final String PASSENGER_MAPTYPE_TOGGLE_KEY = "didimap_android_passenger_maptype_toggle";

    private static final String PSGER_NEW_MAPTYPE_TOGGLE_KEY = "didimap_android_psger_new_maptype_toggle";

    private static final String NEW_MAP_TYPE_TOGGLE_KEY = "didimap_android_new_map_type_toggle";

    private static final String HWI_NAVI_FEATURE_TOGGLE_KEY = "didimap_android_hwi_navi_feature_toggle";

    private static final String HWI_NAVI_BOBAO_TOGGLE_KEY = "didimap_android_hwi_navi_bobao_toggle";

    private static final String MAP_TYPE_TOGGLE_KEY = "didimap_android_map_type_toggle";

    /**
     * This key is not looked up at the top level; getNaviFeature reads it from the object that
     * neheetdurhrdbxslpkj() returns on the HWI_NAVI_FEATURE_TOGGLE_KEY entry.
     */
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";

    private static final String HAWAII_GOOGLE_TILE_TOGGLE_KEY = "hawaii_show_google_tile_toggle";

    private static final String MAP_TYPE_KEY = "map_type";

    /**
     * Package names are compared as whole strings with equals, so suffixed variants such as the
     * .tw, .jp and .hk builds each need their own constant and branch.
     */
    private static final String PSNGER_PACKAGE = "com.sdu.didi.psnger";

    private static final String GSUI_PACKAGE = "com.sdu.didi.gsui";

    private static final String SHARE_TRACK_PACKAGE = "com.didi.sharetrack";

    private static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    private static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    private static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";

    private static final String APP99_PAX_PACKAGE = "com.app99.pax";
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";

    private static final String DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    private static final String DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";

    private static final String PROVIDER_PACKAGE = "com.didichuxing.provider";
    private static final String DIDIGLOBAL_DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String DIDIGLOBAL_DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";
    /**
     * DIDIGLOBAL_NAME is matched as a substring of the package rather than as a whole package
     * name.
     */
    private static final String DIDIGLOBAL_NAME = "didiglobal";
    private static final String DIDI_NAME = "didi";
    private static final String TENCENT_NAME = "tencent";


    /**
     * Returns true unconditionally; nothing is checked.
     */
    public static boolean isSupported() {
        return true;
    }

    /**
     * Resolves the vendor in a fixed order: exact package matches first, then the didiglobal
     * substring test, then defaultMapVendor, then DIDI if that default is null. For example,
     * package com.app99.pax gives GOOGLE whatever default is passed, and an unlisted package with
     * a null default gives DIDI.
     */
    public static MapVendor selectMapVendor(MapVendor defaultMapVendor, Context context) {

        // Starts empty so that a null context or a null application context falls through every
        // package check to the default at the end.
        String tempPackage = "";
        if (context != null && context.getApplicationContext() != null) {
            tempPackage = neheetdurhrdsjvdwnfzy.neheetdurhrdyxocz(context.getApplicationContext());
        }


        // For the passenger package only a GOOGLE default survives; any other default, including
        // DMAP_ONLY and null, yields DIDI.
        if (tempPackage.equals(PSNGER_PACKAGE)) {

            // 添加 google 地图
            if (defaultMapVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            }

            //other case
            if (defaultMapVendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }
            return MapVendor.DIDI;

        } else if (tempPackage.equals(GSUI_PACKAGE)) {
            // 添加腾讯地图
            boolean useTenCentMap = neheetdurhrdzlrpvol_2.neheetdurhrdzlrpvol(NEW_MAP_TYPE_TOGGLE_KEY).neheetdurhrdcqvpg();
            // For this package the keyed boolean alone decides, giving TENCENT when true and DIDI
            // when false, so defaultMapVendor is ignored.
            if (useTenCentMap) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        } else {
            // Starts false and is set only in the provider branch.
            boolean isUseTenCent = false;
            if (PROVIDER_PACKAGE.equals(tempPackage)) {
                neheetdurhrdhskwfexta experWrap = neheetdurhrdzlrpvol_2.neheetdurhrdzlrpvol(SOFA_DRIVER_MAP_KEY);
                isUseTenCent = experWrap.neheetdurhrdcqvpg();
                // For the provider package a true lookup returns DIDI at once, while a false one
                // skips the rest of the chain and reaches the default at the end.
                if(isUseTenCent){
                    return MapVendor.DIDI;
                }
            } else if (APP99_PAX_PACKAGE.equals(tempPackage)) {
                return MapVendor.GOOGLE;
            } else if (APP99_DRIVER_PACKAGE.equals(tempPackage)) {
                return MapVendor.GOOGLE;
            } else if (GSUI_TW_PACKAGE.equals(tempPackage)) {
                return MapVendor.GOOGLE;
            } else if (DEMO_PACKAGE.equals(tempPackage)) {
                return MapVendor.DIDI;
            } else if (GSUI_JP_PACKAGE.equals(tempPackage)) {
                return MapVendor.GOOGLE;
            } else if (GSUI_HK_PACKAGE.equals(tempPackage)) {
                return MapVendor.DIDI;
            } else if (DEMO_PACKAGE.equals(tempPackage)) {
                return MapVendor.DIDI;
            } else if (DEMO_TW_PACKAGE.equals(tempPackage)) {
                return MapVendor.GOOGLE;
            } else if (DEMO_JP_PACKAGE.equals(tempPackage)) {
                return MapVendor.GOOGLE;
            } else if (DEMO_HK_PACKAGE.equals(tempPackage)) {
                return MapVendor.DIDI;
            } else if (DIDIGLOBAL_DRIVER_PACKAGE.equals(tempPackage)) {
                return MapVendor.GOOGLE;
            } else if (DEMO_GLOBAL_PACKAGE.equals(tempPackage)) {
                return MapVendor.GOOGLE;
            } else if (DIDIGLOBAL_DRIVER_AU_PACKAGE.equals(tempPackage)) {
                return MapVendor.GOOGLE;
            } else if (tempPackage.indexOf(DIDIGLOBAL_NAME) > 0) {
                // com.didiglobal.passenger.op, com.didiglobal.wallet 都走 google
                return MapVendor.GOOGLE;
            } else if (SHARE_TRACK_PACKAGE.equals(tempPackage)) {
                // This test runs after the didiglobal substring test. That test uses indexOf > 0,
                // so a package containing didiglobal anywhere after its first character returns
                // GOOGLE first, while one that starts with didiglobal does not match there.
                return MapVendor.DIDI;
            }
        }

        // Shared fallback for unlisted packages, for an empty package string and for the provider
        // package with a false lookup; for example, a TENCENT default with an unlisted package
        // stays TENCENT.
        return defaultMapVendor == null ? MapVendor.DIDI : defaultMapVendor;
    }

    public static boolean isMapTypeToggleOn() {
        // True only when the boolean on the MAP_TYPE_TOGGLE_KEY entry is true; the lookup is
        // repeated on every call.
        return neheetdurhrdzlrpvol_2.neheetdurhrdzlrpvol(MAP_TYPE_TOGGLE_KEY).neheetdurhrdcqvpg();
    }

    public static String getNaviFeature(){
        neheetdurhrdhskwfexta wrap = neheetdurhrdzlrpvol_2.neheetdurhrdzlrpvol(HWI_NAVI_FEATURE_TOGGLE_KEY);

        // The feature string is read only when the entry's boolean is true; otherwise the method
        // returns the empty string.
        if (wrap.neheetdurhrdcqvpg()) {
            String naviFeature = wrap.neheetdurhrdbxslpkj().neheetdurhrdzlrpvol(NAVI_FEATURE_KEY, "");
            return naviFeature;
        }

        return "";
    }

    /**
     * 判断是否开启 Hawaii google 瓦片开关
     */
    public static boolean isHawaiiGoogleTileEnabled(Context context) {

        // A null context returns false before any lookup is made.
        if (null == context) {
            return false;
        }

        // 获取应用 package 信息
        String tempPackage = "";
        if (context != null && context.getApplicationContext() != null) {
            tempPackage = neheetdurhrdsjvdwnfzy.neheetdurhrdyxocz(context.getApplicationContext());
        }

        // Only the passenger package consults the HAWAII_GOOGLE_TILE_TOGGLE_KEY entry; every other
        // package, including an empty string, returns false.
        if (tempPackage.equals(PSNGER_PACKAGE)) {
            // This lookup passes true as a second argument, unlike the other lookups in this
            // class, which pass only the key.
            neheetdurhrdhskwfexta experWrap = neheetdurhrdzlrpvol_2.neheetdurhrdzlrpvol(HAWAII_GOOGLE_TILE_TOGGLE_KEY, true);
            if (experWrap.neheetdurhrdcqvpg()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
