// Stand-in for the navigation SDK's coordinate helper.
package com.didi.nav.sdk.driver.utils;

public final class CoordinateUtils {

    private CoordinateUtils() {
    }

    /** A latitude or longitude that is unset (0), not a number, or beyond ±180 degrees. */
    public static boolean isInvalidCoordinate(double value) {
        return value == 0 || Double.isNaN(value) || Math.abs(value) > 180;
    }
}
