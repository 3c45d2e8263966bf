/*
 * Serializes positions and their creatives into fastjson objects with bookkeeping fields stripped,
 * for use as template data. positionToJsonWithCreatives combines the other two methods: it stores
 * the trimmed position and the converted creative list as JSON strings under two keys. Conversion
 * failures on each item are swallowed rather than thrown.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.resource;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.ucdp.api.CreativeInfo;
import com.alipay.android.phone.businesscommon.ucdp.api.PositionInfo;

import java.util.List;

public final class CreativeJsonUtils {
    /**
     * Null in gives null out. Creatives whose conversion yields null are dropped, so three inputs
     * with one failing give a two-element array.
     */
    public static JSONArray creativeListToJson(List<CreativeInfo> creativeList){
        if (creativeList == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (CreativeInfo c : creativeList) {
            JSONObject creative = creativeToJson(c);
            if (creative != null) {
                jsonArray.add(creative);
            }
        }
        return jsonArray;
    }

    public static JSONObject positionToJson(PositionInfo positionInfo){
        if (positionInfo == null) {
            return null;
        }
        JSONObject o = new JSONObject();
        // If the result of toJSON is not a JSONObject, the cast throws and the empty object
        // created just above is returned instead.
        try {
            o = (JSONObject) JSON.toJSON(positionInfo);
            o.remove("reqRpcTime");
            o.remove("renderType");
            o.remove("spmId");
            o.remove("logBizType");
            o.remove("creativeList");
            o.remove("logInfo");
        } catch (Exception e) {
        }
        return o;
    }

    public static JSONObject positionToJsonWithCreatives(PositionInfo positionInfo){
        if(positionInfo == null){
            return null;
        }
        // Both entries are stored as serialized strings rather than nested objects, so readers
        // must parse positionData and creativeList again.
        JSONObject jsonObject = new JSONObject();
        JSONObject posinfoJson = positionToJson(positionInfo);
        if( positionInfo!= null){
            jsonObject.put("positionData", posinfoJson.toJSONString());
        }
        if(positionInfo.creativeList != null){
            jsonObject.put("creativeList", creativeListToJson(positionInfo.creativeList).toJSONString());
        }

        return jsonObject;
    }

    /**
     * Returns null if toJSON throws before the assignment. If a later step throws, the partly
     * trimmed object is returned as it stands.
     */
    private static JSONObject creativeToJson(CreativeInfo creativeInfo){
        JSONObject json = null;
        try {
            // use JSONObject instead of JSON obj (LinkedHashMap)
            json = (JSONObject) JSON.toJSON(creativeInfo);

            //remove what I do not care
            json.remove("creativeId");
            json.remove("reqRpcTime");
            json.remove("renderType");
            json.remove("width");
            json.remove("height");
            json.remove("spmId");
            json.remove("logBizType");
            json.remove("logInfo");

            //convert jsonResult into original format
            json.put("jsonResult", JSON.parse(creativeInfo.jsonResult));
        } catch (Exception e) {
        }
        return json;
    }

}
