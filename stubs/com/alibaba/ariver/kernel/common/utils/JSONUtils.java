// Stand-in for the mini-app container's JSON helpers: text to a JSON object (null for text that is not one).
package com.alibaba.ariver.kernel.common.utils;

import com.alibaba.fastjson.JSONObject;

import unnamed.JsonUtils;

public final class JSONUtils {
    private JSONUtils() {
    }

    public static JSONObject parseObject(String text) {
        return JsonUtils.parseObject(text);
    }
}
