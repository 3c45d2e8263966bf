/*
 * Robolectric test of NativeRobotMessageSender.TextSenderInfo.toJson: with content it builds a
 * text-type payload holding that content and an at block with isAtAll false, and with empty
 * content it returns null.
 */
package com.alibaba.android.dingtalkim.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeRobotMessageSenderTest {

    @Test
    public void textPayloadCarriesContentAndNoAtAllAndEmptyContentGivesNull() throws Exception {
        NativeRobotMessageSender.TextSenderInfo info = new NativeRobotMessageSender.TextSenderInfo();
        info.content = "hi";
        org.json.JSONObject json = info.toJson();
        assertEquals("text", json.getString("msgtype"));
        assertEquals("hi", json.getJSONObject("text").getString("content"));
        assertEquals(false, json.getJSONObject("at").getBoolean("isAtAll"));

        // Reusing the same object shows the empty check is made on each call.
        info.content = "";
        assertNull(info.toJson());
    }
}
