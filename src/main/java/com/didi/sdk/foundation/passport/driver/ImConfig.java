/*
 * Reads IM settings from the "imconfig" preferences file and resolves the driver's phone and
 * numeric id. Both are cached in static volatile fields shared by all callers. getUid comes
 * straight from the login store, whereas getUidLong parses the string from getDriverId.
 * getDriverId reads the "new_driver_id" key only while no non-zero id is cached. Missing or
 * unparsable ids are reported through ErrorReporter instead of being thrown, so callers can
 * receive 0.
 */
package com.didi.sdk.foundation.passport.driver;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.ErrorReporter;
import com.didi.sdk.tools.utils.StringUtils;
import com.didi.unifylogin.api.LoginApi;

public final class ImConfig extends SharedPrefsBase {
    public static final String minSys = "min_sys";
    public static final String bottomBarFirstPopTips = "bottom_bar_first_pop_tips";
    public static final String cancelMap = "cancel_map";
    public static final String guideVersion = "guide_version"; // guide版本信息保存
    public static final String haveNewVersion = "have_new_version"; // 新版本

    private static ImConfig instance;

    /**
     * Returns one shared instance, built from the Context of the first call.
     */
    public static ImConfig getInstance(final Context context) {
        synchronized (ImConfig.class) {
            if (instance == null) {
                synchronized (ImConfig.class) {
                    if (instance == null) {
                        instance = new ImConfig(context);
                    }
                }
            }
            return instance;
        }
    }

    private static volatile String cachedPhone;
    private static volatile String cachedTextOne;
    private static volatile String cachedTextTwo;

    private ImConfig(final Context context) {
        super(context);
    }

    @Override
    protected String getPrefName() {
        return "imconfig";
    }

    public String getPhone() {
        if (StringUtils.isEmpty(cachedPhone)) {
            synchronized (ImConfig.class) {
                if (StringUtils.isEmpty(cachedPhone)) {
                    // The default is null, so a missing or empty value leaves the cache empty.
                    // Every later call then reads the file again until a non-empty phone is
                    // stored.
                    cachedPhone = getString("driver_phone", null);
                }
            }
        }
        return cachedPhone;
    }

    private static volatile long cachedUid;

    public String getUid() {
        return LoginApi.getStore().getUid();
    }

    /**
     * A stored "12345" is parsed once and cached as 12345. A non-numeric value throws, is
     * reported, leaves the cache at 0 and returns 0. Each call that ends with 0 sends another
     * report.
     */
    public long getUidLong() {
        try {
            if (cachedUid == 0) {
                cachedUid = Long.parseLong(getDriverId());
            }
        } catch (Exception e) {
            ErrorReporter
                    .getInstance()
                    .report(
                            "uid parse long has exception, current uid is: " + getDriverId() + "NumberFormatException, rturn 0");
        }
        if (cachedUid == 0)
            ErrorReporter.getInstance().
                report("IMLog   getdddrrrrt()  IMDLong=" + cachedUid);

        return cachedUid;
    }

    public String getDriverId() {
        // Starts as the text of the cached id. The file is read only when that id is 0, so after
        // getUidLong caches a value this returns its text without touching the preferences.
        String result = String.valueOf(cachedUid);
        synchronized (ImConfig.class) {
            if (cachedUid == 0) {
                result = getString("new_driver_id", "0");
                // An empty stored value is reported but still returned. Parsing it in getUidLong
                // then throws and is reported a second time.
                if (TextUtils.isEmpty(result)) {
                    ErrorReporter.getInstance().
                            report("IMLog getdddid() IMDddc=" + result);
                }
            }
        }
        return result;
    }

}
