/*
 * Holds a template id, a string parameter map and a validity flag; parseParams fills only params.
 */
package com.alipay.android.phone.businesscommon.advertisement.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;

import java.util.Map;

public class JsonParamHolder {
    public String templateId;

    public Map<String, String> params;

    public boolean valid;

    public void parseParams(JSONObject jo) {
        if (jo == null) {
            return;
        }

        // A null object or a failed conversion leaves params as it was, with the failure logged.
        try {
            params = JSON.toJavaObject(jo, Map.class);
        } catch (Exception e) {
            AdLog.e("fail parse json obj: " + jo);
        }
    }
}
