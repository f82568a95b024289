/*
 * Holds no state of its own: LocaleUtil is one eager instance whose getCurrentLanguage asks
 * LanguageProvider on every call, so a change of device locale shows at once.
 */
package com.didi.sdk.map;

import com.didi.sdk.map.language.LanguageProvider;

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

        /** The map language as a BCP 47 tag, such as "zh-CN" or "en-US"; LanguageProvider decides it. */
        public String getCurrentLanguage() {
            return LanguageProvider.getInstance().getLanguage();
        }
    }
}
