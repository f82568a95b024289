/*
 * Reads Locale.getDefault() on every call, so it follows locale changes; a locale with a script
 * gives a tag such as "zh-Hans-CN".
 */
package com.didi.sdk.map.language;

import java.util.Locale;

/**
 * The language the map and POI requests are made in: the device's locale as a language tag
 * (for example "zh-CN").
 */
public class LanguageProvider {

    private static final LanguageProvider INSTANCE = new LanguageProvider();

    public static LanguageProvider getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }
}
