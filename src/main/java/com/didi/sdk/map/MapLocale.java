package com.didi.sdk.map;

import java.util.Locale;

/**
 * The language the map texts are shown in.
 */
public final class MapLocale {

    private MapLocale() {
    }

    public static final class LocaleUtil {
        private static final LocaleUtil INSTANCE = new LocaleUtil();

        public static LocaleUtil getInstance() {
            return INSTANCE;
        }

        /** The device language as a BCP 47 tag, such as "zh-CN" or "en-US". */
        public String getCurrentLanguage() {
            return Locale.getDefault().toLanguageTag();
        }
    }
}
