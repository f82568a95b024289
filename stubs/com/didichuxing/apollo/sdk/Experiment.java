// Stand-in for the remote-config (Apollo) SDK: one toggle's experiment, i.e. its group and params
// (also readable as a map of the params as text).
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Experiment extends AbstractMap<String, String> {
    private final String groupName;
    protected final Map<String, Object> params;

    Experiment(String groupName, Map<String, Object> params) {
        this.groupName = groupName == null ? "" : groupName;
        this.params = Collections.unmodifiableMap(params);
    }

    @Override
    public Set<Entry<String, String>> entrySet() {
        Map<String, String> text = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) text.put(e.getKey(), String.valueOf(e.getValue()));
        return text.entrySet();
    }

    /** The experiment as JSON: {"group": ..., "params": {...}}. */
    public JSONObject getParamsJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("group", groupName);
            json.put("params", new JSONObject(params));
        } catch (org.json.JSONException ignored) {
            // keys are never null
        }
        return json;
    }

    /** Whether the user is in the experiment (has a group). */
    public boolean isValid() {
        return !groupName.isEmpty();
    }

    /** The params (read with getInt/getParam). */
    public Experiment getParams() {
        return this;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHitGroup() {
        return groupName;
    }

    /**
     * The param {@code key}, or {@code def} when absent or of another kind; numbers are converted
     * to the default's number type, anything is turned into text for a String default.
     */
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T def) {
        Object v = key == null ? null : params.get(key);
        if (v == null) return def;
        if (def instanceof Number && v instanceof Number) {
            Number n = (Number) v;
            if (def instanceof Integer) return (T) Integer.valueOf(n.intValue());
            if (def instanceof Long) return (T) Long.valueOf(n.longValue());
            if (def instanceof Float) return (T) Float.valueOf(n.floatValue());
            if (def instanceof Double) return (T) Double.valueOf(n.doubleValue());
        }
        if (def instanceof String) return (T) String.valueOf(v);
        if (def != null && !def.getClass().isInstance(v)) return def;
        return (T) v;
    }

    public <T> T getValue(String key, T def) {
        return getParam(key, def);
    }

    public <T> T get(String key, T def) {
        return getParam(key, def);
    }

    public <T> T neheetdurhrdzlrpvol(String key, T def) {
        return getParam(key, def);
    }

    public int getInt(String key, int def) {
        return getParam(key, def);
    }

    public String getStringParam(String key, String def) {
        return getParam(key, def);
    }
}
