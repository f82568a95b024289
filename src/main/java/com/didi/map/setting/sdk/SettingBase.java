/*
 * Serves the SettingService calls from one SettingPreference. Places are stored as Gson JSON
 * strings under fixed keys, switches as booleans, flag sets as int bit masks, and the SettingEntry
 * as JSON under setting_entry. Every setter writes through to the preferences at once; only the
 * entry waits for commit(), which saves it and notifies the SettingManager's callback. All
 * driver-based answers come from the entry's last driver.
 */
package com.didi.map.setting.sdk;

import android.content.Context;

import com.didi.map.setting.sdk.business.SettingEntry;
import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.business.manager.SettingManager;
import com.didi.map.setting.sdk.homeentry.SettingService;
import com.google.gson.Gson;

/**
 * The map settings behind an entry: places, switches and flags kept in its SettingPreference, and
 * the drivers' SettingEntry, saved by commit().
 */
public abstract class SettingBase implements SettingService {
    private static final String KEY_ENTRY = "setting_entry";
    private static final Gson GSON = new Gson();

    protected Context appContext;
    protected SettingPreference preference;
    protected SettingManager settingManager;
    protected SettingEntry settingEntry;
    /**
     * Held only in memory. Place writes, the work address and boolean switches set it; commit and
     * resetSettings clear it; setSessionKey leaves it alone.
     */
    private boolean changed;

    protected int getSettingType() {
        return preference.getSettingType();
    }

    /** Saves the settings entry and tells the bound callback; false when there is nothing to save. */
    public boolean commit() {
        if (settingEntry == null) {
            return false;
        }
        // The entry is stored before the callback is notified, and apply() updates memory at once,
        // so a callback that reads the entry sees the new JSON.
        preference.putString(KEY_ENTRY, GSON.toJson(settingEntry));
        changed = false;
        settingManager.notifyChanged();
        return true;
    }

    /** The entry in hand, or else the one saved last; null when none was ever committed. */
    @Override
    public SettingEntry getSettingEntry() {
        if (settingEntry == null) {
            // Gson gives null for the null string of a missing key, so with nothing saved the
            // field stays null and every call reads the preferences again.
            settingEntry = GSON.fromJson(preference.getString(KEY_ENTRY), SettingEntry.class);
        }
        return settingEntry;
    }

    /**
     * Null when there is no entry or the entry has no drivers. Callers treat that as logged out,
     * with empty texts.
     */
    private SettingEntry.DriverInfo driver() {
        SettingEntry entry = getSettingEntry();
        return entry == null ? null : entry.lastDriver();
    }

    private MapSettingData readData(String key) {
        return GSON.fromJson(preference.getString(key), MapSettingData.class);
    }

    private void writeData(String key, MapSettingData value) {
        // A null value is written as a null string, which removes the key, so the matching getter
        // then returns null.
        preference.putString(key, value == null ? null : GSON.toJson(value));
        changed = true;
    }

    private void put(String key, boolean value) {
        preference.putBoolean(key, value);
        changed = true;
    }

    /**
     * Compares the stored <name>_state boolean, false when absent, with value. On a fresh
     * preference file checkHomeState(false) is true and checkHomeState(true) is false.
     */
    private boolean state(String name, boolean value) {
        return preference.getBoolean(name + "_state", false) == value;
    }

    @Override public MapSettingData getCompanyData() { return readData("company"); }
    @Override public void setCompanyData(MapSettingData value) { writeData("company", value); }
    @Override public MapSettingData getHomeData() { return readData("home"); }
    @Override public void setHomeData(MapSettingData value) { writeData("home", value); }
    @Override public MapSettingData getWorkData() { return readData("work"); }
    /**
     * saveData is the setter paired with getWorkData; both use the work key.
     */
    @Override public void saveData(MapSettingData value) { writeData("work", value); }
    @Override public void setWorkAddress(String value) { preference.putString("work_address", value); changed = true; }
    @Override public String getStringValue(String key) { return preference.getString(key); }
    @Override public void setSessionKey(String value) { preference.putString("session_key", value); }

    /**
     * Each flag set lives under <name>_flags. hasHomeFlag(3) is true only when both the 1 and the
     * 2 bits are set.
     */
    @Override public boolean hasCompanyFlag(int flag) { return preference.checkFlag("company", flag); }
    @Override public boolean hasHomeFlag(int flag) { return preference.checkFlag("home", flag); }
    @Override public boolean hasWorkFlag(int flag) { return preference.checkWorkFlag(flag); }
    @Override public boolean hasSessionFlag(int flag) { return preference.checkFlag("session", flag); }
    @Override public boolean hasExtraFlag(int flag) { return preference.checkFlag("extra", flag); }
    @Override public boolean checkCompanyState(boolean value) { return state("company", value); }
    @Override public boolean checkHomeState(boolean value) { return state("home", value); }
    @Override public boolean checkSessionState(boolean value) { return state("session", value); }

    @Override public void setWorkEnabled(boolean value) { put("work_enabled", value); }
    @Override public void setFavoriteEnabled(boolean value) { put("favorite_enabled", value); }
    @Override public boolean isFavoriteShown() { return preference.getBoolean("favorite_enabled", false); }
    @Override public void setSyncEnabled(boolean value) { put("sync_enabled", value); }
    @Override public boolean isSyncEnabled() { return preference.getBoolean("sync_enabled", false); }
    @Override public void setRouteEnabled(boolean value) { put("route_enabled", value); }
    @Override public boolean isRouteEnabled() { return preference.getBoolean("route_enabled", false); }
    @Override public void setDebugMode(boolean value) { put("debug_mode", value); }
    @Override public boolean isDebugMode() { return preference.getBoolean("debug_mode", false); }
    @Override public void setTrackingEnabled(boolean value) { put("tracking", value); }
    @Override public boolean isTracking() { return preference.getBoolean("tracking", false); }
    @Override public void setExtraEnabled(boolean value) { put("extra_enabled", value); }
    @Override public boolean isExtraAvailable() { return preference.getBoolean("extra_enabled", false); }
    /**
     * These four switches read true until stored otherwise; every other switch reads false when
     * absent.
     */
    @Override public boolean isSearchEnabled() { return preference.getBoolean("search_enabled", true); }
    @Override public boolean isHomeVisible() { return preference.getBoolean("home_visible", true); }
    @Override public boolean isNightMode() { return preference.getBoolean("night_mode", false); }
    @Override public boolean isSettingVisible() { return preference.getBoolean("setting_visible", true); }
    @Override public boolean isEntryEnabled() { return preference.getBoolean("entry_enabled", true); }
    @Override public boolean isMapLoaded() { return preference.getBoolean("map_loaded", false); }
    @Override public boolean isLocationReady() { return preference.getBoolean("location_ready", false); }

    /**
     * Ints read 0 when never stored.
     */
    @Override public int getFavoriteCount() { return preference.getInt("favorite_count"); }
    @Override public int getPageType() { return preference.getInt("page_type"); }
    @Override public int getMaxItems() { return preference.getInt("max_items"); }
    @Override public int getStyleType() { return preference.getInt("style_type"); }
    @Override public int getEntryMode() { return preference.getInt("entry_mode"); }

    @Override public String getDisplayName() { SettingEntry.DriverInfo d = driver(); return d == null ? "" : d.name; }
    @Override public String getAppVersion() { SettingEntry.DriverInfo d = driver(); return d == null ? "" : d.appVersion; }
    /**
     * Shows the last driver's name only while that driver has a non-empty token; otherwise it
     * gives an empty string.
     */
    @Override public String getStatusText() { return isLoggedIn() ? getDisplayName() : ""; }
    @Override public boolean isLoggedIn() { SettingEntry.DriverInfo d = driver(); return d != null && d.token != null && !d.token.isEmpty(); }
    @Override public boolean isEnabledForDriver() { return driver() != null; }
    /**
     * True once a preference object is present; it says nothing about stored content.
     */
    @Override public boolean isStorageReady() { return preference != null; }
    @Override public boolean isDataReady() { return getSettingEntry() != null; }
    @Override public boolean isSettingChanged() { return changed; }

    /**
     * Clears every key in this preference's file, which the settings pages of the same setting
     * type also use for route flags and the selected type. It also drops the cached entry, and the
     * callback is not told.
     */
    @Override public void resetSettings() { preference.clear(); settingEntry = null; changed = false; }
    /**
     * Commits only when value is true; false returns false without saving.
     */
    @Override public boolean applySettings(boolean value) { return value && commit(); }
    /**
     * Unsaved entry edits are lost; the next getSettingEntry reads the committed JSON.
     */
    @Override public void clearCache() { settingEntry = null; }
    /**
     * Replaces any earlier callback, so commit() notifies only the latest one.
     */
    @Override public void bindCallback(SettingManager.Callback callback) { settingManager.setCallback(callback); }
}
