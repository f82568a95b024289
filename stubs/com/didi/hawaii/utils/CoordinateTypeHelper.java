// Stand-in for the Hawaii navigation SDK (a navigation engine is not rebuilt): parses the error codes the route server answers.
package com.didi.hawaii.utils;

public class CoordinateTypeHelper {
    public static int parseErrorCode(String code, int fallback) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
