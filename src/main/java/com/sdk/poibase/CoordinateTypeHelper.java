/*
 * Treats a null param as not WGS-84; otherwise the answer is the param's isGlobalRequest flag.
 */
package com.sdk.poibase;

/**
 * Which coordinate system a POI request uses.
 */
public class CoordinateTypeHelper {

    /** Global (international) requests are always made in WGS-84. */
    public static boolean isWgs84(AddressParam param) {
        return param != null && param.isGlobalRequest;
    }
}
