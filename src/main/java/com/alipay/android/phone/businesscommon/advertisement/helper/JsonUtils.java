/*
 * Reads typed values from a fastjson object without letting a null object or an unconvertible
 * value throw. Each getter answers with null or the caller's default instead, and toStringMap
 * flattens every entry to its string form.
 */
package com.alipay.android.phone.businesscommon.advertisement.helper;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Typed reads of a JSON object; an absent or unreadable value gives the default.
 */
public final class JsonUtils {

    public static String getString(JSONObject object, String key) {
        return object == null ? null : object.getString(key);
    }

    public static boolean getBoolean(JSONObject object, String key, boolean defaultValue) {
        try {
            // A value fastjson can't turn into a Boolean throws a RuntimeException, which is
            // caught below, so an absent, null or unconvertible value all give defaultValue.
            Boolean value = object == null ? null : object.getBoolean(key);
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static int getInt(JSONObject object, String key, int defaultValue) {
        try {
            // Example: {"n":"12"} gives 12, {"n":"x"} throws inside getInteger and gives
            // defaultValue, and a missing key also gives defaultValue.
            Integer value = object == null ? null : object.getInteger(key);
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static JSONObject getJSONObject(JSONObject object, String key) {
        try {
            return object == null ? null : object.getJSONObject(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Each value as its string form. */
    public static Map<String, String> toStringMap(JSONObject object) {
        Map<String, String> map = new HashMap<String, String>();
        // Unlike the getters, this expects a non-null object; a null value stays null rather than
        // becoming the string "null".
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            map.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        return map;
    }
}
