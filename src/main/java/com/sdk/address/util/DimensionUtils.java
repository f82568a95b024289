/*
 * Provides thin statics: both dp methods delegate to PoiUtils.dpToPx, so they always agree, and
 * log writes at debug level under the caller's tag.
 */
package com.sdk.address.util;

import android.content.Context;
import android.util.Log;

import com.didi.sdk.map.common.base.poi.PoiUtils;

/**
 * Dimension conversion and the log of the address widgets.
 */
public class DimensionUtils {

    public static int dip2px(Context context, float dp) {
        return PoiUtils.dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
