/*
 * Checks the JSON that CreativeJsonUtils builds for templates from a position and its creatives.
 * positionData and creativeList are read with getString and parsed again, so both are stored as
 * JSON text. The checks show which fields are left out, that jsonResult is parsed into an object,
 * and what comes back for null and empty input.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.ucdp.api.CreativeInfo;
import com.alipay.android.phone.businesscommon.ucdp.api.PositionInfo;

import org.junit.Test;

import java.util.Collections;

public class CreativeJsonUtilsTest {

    @Test
    public void templateDataKeepsThePublicFieldsAndTheParsedResult() {
        CreativeInfo creative = new CreativeInfo();
        creative.creativeCode = "c1";
        creative.spmId = "a1.b2";
        creative.jsonResult = "{\"title\":\"Sale\"}";
        PositionInfo position = new PositionInfo();
        position.positionCode = "HOME_BANNER";
        position.renderType = "CUBE";
        position.creativeList = Collections.singletonList(creative);

        JSONObject data = CreativeJsonUtils.positionToJsonWithCreatives(position);
        JSONObject positionData = JSON.parseObject(data.getString("positionData"));
        assertEquals("HOME_BANNER", positionData.getString("positionCode"));
        // renderType and creativeList are left out of the position data; the creatives travel
        // separately under creativeList.
        assertFalse(positionData.containsKey("renderType"));
        assertFalse(positionData.containsKey("creativeList"));
        JSONObject first = JSON.parseArray(data.getString("creativeList")).getJSONObject(0);
        assertEquals("c1", first.getString("creativeCode"));
        // spmId is dropped from each creative, while jsonResult, given as text, comes out as a
        // nested object.
        assertFalse(first.containsKey("spmId"));
        assertEquals("Sale", first.getJSONObject("jsonResult").getString("title"));

        // A null position gives null, but an empty creative list still gives an empty array.
        assertNull(CreativeJsonUtils.positionToJsonWithCreatives(null));
        JSONArray none = CreativeJsonUtils.creativeListToJson(Collections.emptyList());
        assertTrue(none.isEmpty());
    }
}
