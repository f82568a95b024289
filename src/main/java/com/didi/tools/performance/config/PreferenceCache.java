/*
 * Process-wide wrapper around one private SharedPreferences file named "performance". A lazily
 * created singleton holds the prefs and a single shared Editor. Every put or clear goes through
 * that editor and is committed synchronously, while reads go straight to the prefs.
 */
package com.didi.tools.performance.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PreferenceCache {

    public static final String PREFS_NAME = "performance";

    public static final String PAGE_SPEED_ENABLE = "page_speed_enable";
    public static final String LAUNCH_SPEED_ENABLE = "launch_speed_enable";
    public static final String NET_CONFIG = "net_config";

    private volatile static PreferenceCache sInstance;
    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PreferenceCache(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Double-checked lazy init on a volatile field: the Context from the first call is kept and
     * every later argument is ignored, so the first caller decides which Context backs the cache.
     */
    public static PreferenceCache getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PreferenceCache.class) {
                if (sInstance == null) {
                    sInstance = new PreferenceCache(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * A null or empty value removes the key instead of storing it, so a later getString returns
     * the caller's default; for example, putString(NET_CONFIG, "") deletes the stored config.
     */
    public void putString(final String name, final String value) {
        if (!TextUtils.isEmpty(value)) {
            editor.putString(name, value);
        } else {
            editor.remove(name);
        }
        commit();
    }

    public void putBoolean(final String name, final boolean value) {
        editor.putBoolean(name, value);
        commit();
    }

    /**
     * Removes every key in the file, including the three switch keys declared above.
     */
    public void clear() {
        editor.clear();
        commit();
    }

    /**
     * commit writes to disk synchronously on the calling thread, so each put or clear blocks until
     * that write finishes.
     */
    private void commit() {
        editor.commit();
    }

    public boolean contains(final String name) {
        return prefs.contains(name);
    }

    public String getString(String name, String defValue) {
        return prefs.getString(name, defValue);
    }

    public boolean getBoolean(String name, boolean defValue) {
        return prefs.getBoolean(name, defValue);
    }

    public void putInt(final String name, final int value) {
        editor.putInt(name, value);
        commit();
    }

    public int getInt(String name, int defValue) {
        return prefs.getInt(name, defValue);
    }

    public void putLong(final String name, final long value) {
        editor.putLong(name, value);
        commit();
    }

    public long getLong(String name, long defValue) {
        return prefs.getLong(name, defValue);
    }
}
