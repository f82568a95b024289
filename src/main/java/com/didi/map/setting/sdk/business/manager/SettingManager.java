/*
 * Holds at most one callback, and setCallback(null) stops the notices. notifyChanged passes the
 * callback the setting type given at construction and does nothing while no callback is set.
 */
package com.didi.map.setting.sdk.business.manager;

import android.content.Context;

/**
 * Tells the bound callback when the map settings of one setting type were committed.
 */
public class SettingManager {
    private final int settingType;
    private Callback callback;

    public SettingManager(Context context, int settingType, boolean fromHome) {
        this.settingType = settingType;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void notifyChanged() {
        if (callback != null) {
            callback.onSettingChanged(settingType);
        }
    }

    public interface Callback {
        void onSettingChanged(int settingType);
    }
}
