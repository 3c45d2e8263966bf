// Stand-in for the mini-app container's url options: the "magic" options of a page url are its "_ariver_" query
// parameters, by name without the prefix (url-decoded when asked).
package com.alibaba.ariver.app.api;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class ParamUtils {
    private ParamUtils() {
    }

    public static Map<String, String> parseMagicOptions(String url, boolean decode) {
        Map<String, String> options = new HashMap<>();
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            return options;
        }
        for (String name : uri.getQueryParameterNames()) {
            if (name.startsWith("_ariver_")) {
                String key = name.substring("_ariver_".length());
                String value = uri.getQueryParameter(name);
                options.put(key, decode ? value : Uri.encode(value));
            }
        }
        return options;
    }
}
