/*
 * Converts nested Map and List structures into org.json objects, and org.json objects back into
 * maps and lists, recursing through child containers. Strings, Integer, Long, Float and Double
 * values and nested containers are carried over. Values of any other type, including null and
 * Boolean, are silently dropped. The public entry point serializes a map to a JSON string and
 * reduces every failure to an empty string.
 */
package com.didichuxing.afanty.sdk.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Map转json字符串
     */
    public static String toJsonString(Map<String, Object> map) {
        // A null map yields an empty string while an empty map yields "{}", so callers can tell
        // the two apart.
        if (null == map) {
            return "";
        }

        if (map.size() == 0) {
            return "{}";
        }

        // Catching Throwable also covers Errors such as the stack overflow a map that contains
        // itself would cause during recursion; the caller then gets "" instead of a crash.
        try {
            JSONObject jsonObject = mapToJsonObject(map);
            return jsonObject.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 把Map转换为JSONObject对象
     */
    private static JSONObject mapToJsonObject(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject();

        Set<String> keys = map.keySet();
        // Each key has its own try, so a value JSONObject rejects, such as a NaN or infinite Float
        // or Double, drops only that key. Unsupported values fall through every branch, so {a=1,
        // b=true} becomes {"a":1}.
        for (String key : keys) {
            try {
                Object value = map.get(key);

                if (value instanceof String) {
                    jsonObject.put(key, value);
                } else if (value instanceof Integer) {
                    jsonObject.put(key, value);
                } else if (value instanceof Long) {
                    jsonObject.put(key, value);
                } else if (value instanceof Float) {
                    jsonObject.put(key, value);
                } else if (value instanceof Double) {
                    jsonObject.put(key, value);
                } else if (value instanceof Map) {
                    jsonObject.put(key, mapToJsonObject((Map)value));
                } else if (value instanceof List) {
                    jsonObject.put(key, listToJsonArray((List<Object>) value));
                }
            } catch (Exception ignore) {
            }
        }

        return jsonObject;
    }

    /**
     * 把List转换为JSONArray对象
     */
    private static JSONArray listToJsonArray(List<Object> list) {
        JSONArray array = new JSONArray();

        // Items are appended without a per-item try, and unsupported items are skipped rather than
        // stored as placeholders, so later indices shift down: [1, true, 2] becomes [1,2].
        for (Object item : list) {
            if (item instanceof String) {
                array.put(item);
            } else if (item instanceof Integer) {
                array.put(item);
            } else if (item instanceof Long) {
                array.put(item);
            } else if (item instanceof Float) {
                array.put(item);
            } else if (item instanceof Double) {
                array.put(item);
            } else if (item instanceof Map) {
                array.put(mapToJsonObject((Map)item));
            } else if (item instanceof List) {
                array.put(listToJsonArray((List<Object>)item));
            }
        }

        return array;
    }

    /**
     * 把JSONObject对象转换为Map
     */
    private static Map<String, Object> jsonObjectToMap(JSONObject object) {
        // Rebuilds a HashMap, so the key order of the JSON object is not kept. JSONObject.NULL and
        // Boolean values match no branch and are left out.
        Map<String, Object> map = new HashMap<>();

        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            try {
                String key = iterator.next();
                Object value = object.get(key);

                if (value instanceof String) {
                    map.put(key, value);
                } else if (value instanceof Integer) {
                    map.put(key, value);
                } else if (value instanceof Long) {
                    map.put(key, value);
                } else if (value instanceof Float) {
                    map.put(key, value);
                } else if (value instanceof Double) {
                    map.put(key, value);
                } else if (value instanceof JSONObject) {
                    map.put(key, jsonObjectToMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    map.put(key, jsonArrayToList((JSONArray)value));
                }
            } catch (Exception ignore) {
            }
        }

        return map;
    }

    /**
     * 把JSONArray对象转换为List
     */
    private static List<Object> jsonArrayToList(JSONArray array) {
        // LinkedList keeps the array order, but skipped items such as booleans or JSONObject.NULL
        // move every later element down one index.
        List<Object> list = new LinkedList<>();

        for (int index = 0, count = array.length(); index < count; index++) {
            try {
                Object item = array.get(index);

                if (item instanceof String) {
                    list.add(item);
                } else if (item instanceof Integer) {
                    list.add(item);
                } else if (item instanceof Long) {
                    list.add(item);
                } else if (item instanceof Float) {
                    list.add(item);
                } else if (item instanceof Double) {
                    list.add(item);
                } else if (item instanceof JSONObject) {
                    list.add(jsonObjectToMap((JSONObject) item));
                } else if (item instanceof JSONArray) {
                    list.add(jsonArrayToList((JSONArray) item));
                }
            } catch (Exception ignore) {
            }
        }

        return list;
    }
}
