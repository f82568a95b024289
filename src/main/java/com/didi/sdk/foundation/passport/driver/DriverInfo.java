/*
 * Keeps driver profile values in the "driverInfo" shared-preferences file, with one instance for
 * the whole process. The public string constants are the preference keys, and the getters read
 * them through the SharedPrefsBase readers. getRole reads its value on every call, while
 * getCarType keeps its value in memory. resetAll wipes the file and that in-memory value together.
 */
package com.didi.sdk.foundation.passport.driver;

import android.content.Context;

public final class DriverInfo extends SharedPrefsBase {
    public static final int initial = 0;
    /**
     * getRole returns this value when no role key has been stored.
     */
    public static final int defaultRole = 2;

    public static final String license = "license";
    public static final String company = "company";
    public static final String role = "driver_role";
    public static final String driverName = "driver_name";
    public static final String carType = "car_type";
    public static final String photoUrl = "driver_photo_url";
    public static final String doubleIdentity = "driver_double_identity";
    public static final String balance = "driver_balance"; // 余额
    public static final String cityId = "driver_city_id";
    public static final String cityName = "driver_city_name";
    public static final String serialId = "driver_serialid";
    public static final String currentCityName = "driver_current_city_name";
    public static final String businessId = "driver_business_id";
    public static final String coopMode = "coop_mode"; // 司机加盟类型
    public static final String qrcodeUrl = "qrcode_url";
    public static final String nearestAccount = "nearest_account";

    private static DriverInfo instance;

    /**
     * Filled on first getCarType call; resetAll drops it, other writes to the file are not seen by
     * this instance.
     */
    private String cachedCarType = null;

    /**
     * Every caller gets the same instance. The Context passed on the first call builds it, and
     * Contexts passed on later calls are ignored.
     */
    public static DriverInfo getInstance(final Context context) {
        synchronized (DriverInfo.class) {
            if (instance == null) {
                synchronized (DriverInfo.class) {
                    if (instance == null) {
                        instance = new DriverInfo(context);
                    }
                }
            }
            return instance;
        }
    }

    private DriverInfo(final Context context) {
        super(context);
    }

    @Override
    protected String getPrefName() {
        return "driverInfo";
    }

    public String getCarType() {
        if (cachedCarType == null) {
            // The empty-string default means a missing key still fills the cache with "". Later
            // calls therefore stop rereading the preferences until resetAll runs.
            cachedCarType = getString(carType, "");
        }
        return cachedCarType;
    }

    public int getRole() {
        return getInt(role, defaultRole);
    }

    /**
     * Removes every stored key through clear, and the cached car type with them.
     */
    public void resetAll() {
        clear();
        // Nulling after clear makes the next getCarType reread the cleared file and get "".
        cachedCarType = null;
    }
}
