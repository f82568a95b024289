/*
 * Wraps one private SharedPreferences file per setting type, named map_setting_<type>, so type 2
 * reads map_setting_2 and types never share keys. Missing ints read 0, missing strings read null,
 * and getBoolean uses the caller's fallback. Every write goes through apply(), which updates
 * memory at once and disk later.
 */
package com.didi.map.setting.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The map settings of one setting type, kept in their own shared preferences.
 */
public class SettingPreference {
    static final String KEY_SELECTED_TYPE = "selected_type";

    private final SharedPreferences sp;
    private final int settingType;

    public SettingPreference(Context context, int settingType) {
        this.sp = context.getSharedPreferences("map_setting_" + settingType, Context.MODE_PRIVATE);
        this.settingType = settingType;
    }

    public int getSettingType() {
        return settingType;
    }

    public int readSelectedType() {
        return sp.getInt(KEY_SELECTED_TYPE, 0);
    }

    public void writeSelectedType(int type) {
        sp.edit().putInt(KEY_SELECTED_TYPE, type).apply();
    }

    public boolean checkWorkFlag(int flag) {
        return checkFlag("work", flag);
    }

    public int countRecent(int type) {
        return sp.getInt("recent_" + type, 0);
    }

    /**
     * type is separate from the file's own setting type, giving keys such as route_1_flags.
     */
    public boolean checkRouteFlag(int flag, int type) {
        return checkFlag("route_" + type, flag);
    }

    public void setRouteFlag(int flag, int type, boolean on) {
        setFlag("route_" + type, flag, on);
    }

    /** True when every bit of flag is set in the named flag set; a zero flag is never set. */
    public boolean checkFlag(String name, int flag) {
        // With 0b101 stored, flag 0b100 is true and flag 0b110 is false.
        return flag != 0 && (sp.getInt(name + "_flags", 0) & flag) == flag;
    }

    /**
     * Reads the mask, then sets or clears the given bits. With 0b101 stored, turning on 0b010
     * gives 0b111, and turning off 0b100 gives 0b001.
     */
    public void setFlag(String name, int flag, boolean on) {
        int flags = sp.getInt(name + "_flags", 0);
        sp.edit().putInt(name + "_flags", on ? flags | flag : flags & ~flag).apply();
    }

    public boolean getBoolean(String key, boolean fallback) {
        return sp.getBoolean(key, fallback);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
