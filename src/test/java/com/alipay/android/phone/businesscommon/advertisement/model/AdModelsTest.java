/*
 * Plain JUnit checks, run without Robolectric, of two model classes: AdKey equality and hashing,
 * and JsonParamHolder's parsing of a JSON object into its params map.
 */
package com.alipay.android.phone.businesscommon.advertisement.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

public class AdModelsTest {

    @Test
    public void keysMatchOnSpaceAndObjectOnly() {
        AdKey shown = key("HOME_BANNER", "obj1", 1L);
        // The timestamps differ (1 against 99), yet the keys are equal and have equal hash codes,
        // so only the space code and object id take part.
        assertEquals(shown, key("HOME_BANNER", "obj1", 99L));
        assertEquals(shown.hashCode(), key("HOME_BANNER", "obj1", 99L).hashCode());
        assertNotEquals(shown, key("HOME_BANNER", "obj2", 1L));
    }

    @Test
    public void paramsAreReadFromAJsonObject() {
        JsonParamHolder holder = new JsonParamHolder();
        // A null object leaves params null rather than creating an empty map.
        holder.parseParams(null);
        assertNull(holder.params);
        holder.parseParams(JSON.parseObject("{\"cubeTemplateId\":\"t1\",\"cubeVersion\":\"2\"}"));
        assertEquals("t1", holder.params.get("cubeTemplateId"));
        // Each JSON field becomes one entry, so two fields give a size of 2.
        assertEquals(2, holder.params.size());
    }

    private static AdKey key(String spaceCode, String objectId, long timestamp) {
        AdKey key = new AdKey();
        key.spaceCode = spaceCode;
        key.objectId = objectId;
        key.timestamp = timestamp;
        return key;
    }
}
