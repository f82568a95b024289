/*
 * Binds settings storage for one setting type. The constructor builds a preference store and a
 * SettingManager from the application context. The query methods read flags and counts from that
 * preference, and return 0 or false when it is null. openSettingPage chooses one of two activities
 * by type. addExtraDriverInfo turns null strings into empty ones, appends them to the current
 * entry (creating one if there is none), stores the entry and then commits.
 */
package com.didi.map.setting.sdk.homeentry;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.map.setting.sdk.MapSettingNavigationActivity;
import com.didi.map.setting.sdk.MapSettingSelectedActivity;
import com.didi.map.setting.sdk.SettingBase;
import com.didi.map.setting.sdk.SettingLog;
import com.didi.map.setting.sdk.SettingPreference;
import com.didi.map.setting.sdk.business.SettingEntry;
import com.didi.map.setting.sdk.business.manager.SettingManager;

public class HomeSettingEntry extends SettingBase implements SettingService {

    private static final String STORAGE_TAG = "ExtraStorage";

    private int settingType;

    /**
     * Keeps the application context, not the passed one, so the preference and manager built here
     * do not hold on to an activity.
     */
    public HomeSettingEntry(Context context, int settingType) {
        super();
        this.appContext = context.getApplicationContext();
        this.settingType = settingType;
        this.preference = new SettingPreference(appContext, settingType);
        this.settingManager = new SettingManager(appContext, settingType, true);
    }

    // ==================== 设置方法 ====================

    public void setSettingEntry(SettingEntry dataSnapshot) {
        // addExtraDriverInfo calls this with the updated entry just before commit.
        this.settingEntry = dataSnapshot;
    }

    /**
     * 启动设置页面
     *
     * @param context 上下文
     * @param type    页面类型 1=选择页面，其他=导航页面
     */
    @Override
    public void openSettingPage(Context context, int type) {
        // A null context returns quietly and opens no page.
        if (context == null) {
            return;
        }
        // Only type 1 opens the selection page; any other value, such as 0 or -1, opens the
        // navigation page. The context must be a FragmentActivity, or the cast throws
        // ClassCastException.
        if (type != 1) {
            MapSettingNavigationActivity.start((FragmentActivity) context, "home", true, settingType, false);
        } else {
            MapSettingSelectedActivity.start((FragmentActivity) context, true, "home", true, settingType);
        }
    }

    @Override
    public int getSelectedType() {
        if (preference != null) {
            return preference.readSelectedType();
        }
        return 0;
    }

    @Override
    public boolean hasFavoriteFlag(int flag) {
        if (preference != null) {
            return preference.checkFlag("favorite", flag);
        }
        return false;
    }

    @Override
    public int getRecentCount() {
        if (preference != null) {
            // Counts by the value from getSettingType(), not by reading the settingType field
            // directly.
            return preference.countRecent(getSettingType());
        }
        return 0;
    }

    @Override
    public boolean hasRouteFlag(int flag) {
        if (preference != null) {
            return preference.checkRouteFlag(flag, getSettingType());
        }
        return false;
    }

    // ==================== 数据类 ====================

    /**
     * 条目键，仅按 code 判等
     */
    public static class EntryKey {
        public int kind;
        public int code;

        /**
         * Equality ignores kind, so keys {kind 1, code 5} and {kind 2, code 5} are equal, and a
         * HashSet keeps only the first.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof EntryKey)) {
                return false;
            }
            EntryKey other = (EntryKey) obj;
            return other.code == code;
        }

        @Override
        public int hashCode() {
            // Returns code alone, which matches equals, since equal keys always share a code.
            return code;
        }
    }

    @Override
    public void addExtraDriverInfo(String name, int role, String phone, String token,
                                   int orderCount, String appVersion) {
        // Null phone, token and appVersion are logged and become "", but name is passed on
        // unchanged even when null.
        if (phone == null) {
            SettingLog.warn(STORAGE_TAG, "addExtraDriverInfo phone == null");
            phone = "";
        }
        if (token == null) {
            SettingLog.warn(STORAGE_TAG, "addExtraDriverInfo token == null");
            token = "";
        }
        if (appVersion == null) {
            SettingLog.warn(STORAGE_TAG, "addExtraDriverInfo appVersion == null");
            appVersion = "";
        }
        // When no entry exists yet, the first call starts a fresh one, so the driver info is never
        // dropped.
        SettingEntry entry = getSettingEntry();
        if (entry == null) {
            entry = new SettingEntry();
        }
        entry.appendDriverInfo(name, role, phone, token, orderCount, appVersion);
        setSettingEntry(entry);
        // Runs after setSettingEntry, so commit sees the entry that now holds the appended info.
        commit();
    }
}
