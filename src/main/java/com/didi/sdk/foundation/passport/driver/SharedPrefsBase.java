/*
 * Base for stores backed by shared preferences. The constructor opens one private preferences file
 * named by the subclass's getPrefName, and the typed getters read from it with caller-supplied
 * defaults. One editor is created up front and reused by clear. getPrefName runs inside this
 * constructor, before subclass fields are set, so an override must not depend on them.
 */
package com.didi.sdk.foundation.passport.driver;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class SharedPrefsBase {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public SharedPrefsBase(final Context context) {
        final String prefName = getPrefName();
        // A null or empty name falls back to the runtime class's simple name, for example
        // "DriverInfo" for that subclass.
        prefs = context.getSharedPreferences(StringUtils.isEmpty(prefName) ? getClass().getSimpleName() : prefName,
                Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public boolean contains(final String key) {
        return prefs.contains(key);
    }
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public String getString(final String key, final String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getInt(final String key, final int defValue) {
        return prefs.getInt(key, defValue);
    }

    public float getFloat(final String key, final float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public boolean getBoolean(final String key, final boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public long getLong(final String key, final long defValue) {
        return prefs.getLong(key, defValue);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so reads
     * right after clear already see the empty file.
     */
    public void clear() {
        // Marks all keys for removal on the editor and applies the change.
        editor.clear().apply();
    }

    protected abstract String getPrefName();
}
