// Stand-in for the maker's common util library (not served): text checks, handed on to the app's StringUtils.
package com.didi.sdk.util;

import com.didi.sdk.tools.utils.StringUtils;

public final class TextUtil {

    private TextUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return StringUtils.isEmpty(text);
    }
}
