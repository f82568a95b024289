package com.didi.sdk.map.language;

import java.util.Locale;

/**
 * The language the map and POI requests are made in: the device's locale as a language tag
 * (for example "zh-CN").
 */
public class UserInfoCallback {

    private static final UserInfoCallback INSTANCE = new UserInfoCallback();

    public static UserInfoCallback getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }
}
