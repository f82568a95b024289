// Stand-in for the maker's common util library (not served): text checks.
package com.didi.sdk.util;

public final class TextUtil {

    private TextUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
