/*
 * Singleton of read-only getters: the debuggable flag, package name and label from the AppSettings
 * context, identity strings from AppSettings.get, and colours from resources. Each getter reads
 * afresh, so an override stored with AppSettings.set shows on the next call. All of them need
 * AppSettings.init to have run first.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.peltelin.driver.R;

/** The app's build and identity switches: debuggable or not, ids and keys (from AppSettings), UI colours. */
public final class DebugSwitch {
    private static final DebugSwitch INSTANCE = new DebugSwitch();

    private DebugSwitch() {
    }

    public static DebugSwitch getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return AppSettings.getContext();
    }

    public boolean isDebug() {
        // FLAG_DEBUGGABLE comes from the manifest's debuggable attribute, so this reflects how the
        // installed package was built rather than any run-time switch.
        return (context().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String getPackageName() {
        return context().getPackageName();
    }

    public String getAppName() {
        // loadLabel returns a CharSequence; valueOf turns it into a String.
        return String.valueOf(context().getApplicationInfo().loadLabel(context().getPackageManager()));
    }

    public String getAppId() {
        // Each of these ids comes back as "" when neither an override nor the string resource
        // exists.
        return AppSettings.get("app_id");
    }

    public String getCompanyId() {
        return AppSettings.get("company_id");
    }

    public String getBizType() {
        return AppSettings.get("biz_type");
    }

    public String getAccessKeyId() {
        return AppSettings.get("access_key_id");
    }

    public String getAppMarketChannel() {
        return AppSettings.get("app_market_channel");
    }

    public int getTextCursorColor() {
        // Context.getColor needs API level 23 or later.
        return context().getColor(R.color.core_text_cursor);
    }

    public int getHighlightColor() {
        return context().getColor(R.color.core_highlight);
    }
}
