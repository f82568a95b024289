/*
 * Declares the contract for a home settings entry: reading and writing home, company and work data
 * as MapSettingData, checking int flags, and switching sync, route, tracking, debug and extra
 * options. It also covers counts such as recent and favorite totals, opening a settings page,
 * appending driver info and binding a SettingManager.Callback. HomeSettingEntry implements it on
 * top of its preference store.
 */
package com.didi.map.setting.sdk.homeentry;

import android.content.Context;

import com.didi.map.setting.sdk.business.SettingEntry;
import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.business.manager.SettingManager;

/**
 * 设置服务接口
 */
public interface SettingService {
    MapSettingData getCompanyData();

    void setCompanyData(MapSettingData value);

    boolean hasCompanyFlag(int flag);

    boolean checkCompanyState(boolean value);

    /**
     * HomeSettingEntry returns 0 here when its preference is missing.
     */
    int getSelectedType();

    MapSettingData getHomeData();

    String getStringValue(String key);

    void setHomeData(MapSettingData value);

    boolean hasHomeFlag(int flag);

    boolean checkHomeState(boolean value);

    void resetSettings();

    boolean applySettings(boolean value);

    MapSettingData getWorkData();

    void setWorkAddress(String value);

    void setWorkEnabled(boolean value);

    boolean hasWorkFlag(int flag);

    int getFavoriteCount();

    void saveData(MapSettingData value);

    void setFavoriteEnabled(boolean value);

    boolean hasFavoriteFlag(int flag);

    String getDisplayName();

    boolean isFavoriteShown();

    boolean isSearchEnabled();

    boolean isHomeVisible();

    String getStatusText();

    void clearCache();

    void setSyncEnabled(boolean value);

    boolean isSyncEnabled();

    void setRouteEnabled(boolean value);

    boolean isRouteEnabled();

    boolean hasRouteFlag(int flag);

    int getRecentCount();

    int getPageType();

    boolean isStorageReady();

    boolean hasSessionFlag(int flag);

    boolean checkSessionState(boolean value);

    boolean isLoggedIn();

    int getMaxItems();

    int getStyleType();

    int getEntryMode();

    boolean isEnabledForDriver();

    String getAppVersion();

    /**
     * HomeSettingEntry.addExtraDriverInfo reads this and creates a new entry when it returns null.
     */
    SettingEntry getSettingEntry();

    void setSessionKey(String value);

    void setDebugMode(boolean value);

    boolean isDebugMode();

    boolean isMapLoaded();

    boolean isLocationReady();

    void setTrackingEnabled(boolean value);

    boolean isTracking();

    boolean isNightMode();

    boolean isSettingVisible();

    boolean isSettingChanged();

    boolean isEntryEnabled();

    boolean isDataReady();

    /**
     * HomeSettingEntry opens the selection page for code 1 and the navigation page for any other
     * code.
     */
    void openSettingPage(Context context, int code);

    /**
     * HomeSettingEntry stores empty strings in place of a null phone, token or appVersion.
     */
    void addExtraDriverInfo(String name, int role, String phone, String token, int orderCount, String appVersion);

    void setExtraEnabled(boolean value);

    boolean hasExtraFlag(int flag);

    void bindCallback(SettingManager.Callback callback);

    boolean isExtraAvailable();
}
