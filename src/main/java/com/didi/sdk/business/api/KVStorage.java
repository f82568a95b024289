/*
 * Each named store maps to its own private preferences file, opened afresh on every call through
 * the AppSettings context. getBoolean and putBoolean serve the interface. get and put accept any
 * of the preference types, and get converts a stored number to the default's number type.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

/** A named key-value store kept in the app's preferences ("kv_" + name). */
public final class KVStorage implements KVStorageServiceProvider.Storage {
    private final String name;

    /**
     * Package-private, so stores come from KVStorageFactory.getStorage. Two stores with the same
     * name share one file.
     */
    KVStorage(String name) {
        this.name = name;
    }

    /** The file of the app's context now (a store may outlive the context it was made in). */
    private SharedPreferences prefs() {
        return AppSettings.getContext().getSharedPreferences("kv_" + name, Context.MODE_PRIVATE);
    }

    @Override
    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // apply writes in the background; a read right after still sees the new value from memory.
        prefs().edit().putBoolean(key, value).apply();
    }

    /** The value stored under {@code key}; numbers come as the default's number type; def when absent or of another kind. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T def) {
        Object v = prefs().getAll().get(key);
        // Example: an Integer 5 that is stored becomes Long 5 when read with def 0L, and Float 5.0
        // when read with def 0f.
        if (v instanceof Number && def instanceof Number) {
            Number n = (Number) v;
            if (def instanceof Integer) v = n.intValue();
            else if (def instanceof Long) v = n.longValue();
            else if (def instanceof Float) v = n.floatValue();
        }
        // A value of another kind falls back to def: a stored String read with an Integer def
        // returns def. With a null def, any stored value is returned without a check.
        return v != null && (def == null || def.getClass().isInstance(v)) ? (T) v : def;
    }

    /** Stores a Boolean, Integer, Long, Float, or anything else as text; null removes the key. */
    public void put(String key, Object value) {
        SharedPreferences.Editor e = prefs().edit();
        // The value's type picks the preference kind. Anything else, for example a Double 1.5, is
        // stored as the text "1.5" and reads back only as a String.
        if (value == null) e.remove(key);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else e.putString(key, String.valueOf(value));
        // All changes go in one apply, so a remove or a put lands as a single edit.
        e.apply();
    }
}
