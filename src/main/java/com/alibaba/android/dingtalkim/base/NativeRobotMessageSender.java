/*
 * Builds the JSON body for a robot text message: each SenderInfo implementation produces its own
 * JSON, and sendMessage takes a target together with a SenderInfo.
 */
package com.alibaba.android.dingtalkim.base;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeRobotMessageSender {

    public static final class TextSenderInfo implements SenderInfo {
        private final String atKey = "at";
        private final String atMobilesKey = "atMobiles";
        public String content;
        private final String contentKey = "content";
        private final String isAtAllKey = "isAtAll";
        private final String msgTypeKey = "text";

        /**
         * Returns null when content is empty or a JSONException occurs. Otherwise, for content hi,
         * the result is {msgtype:text, text:{content:hi}, at:{isAtAll:false}}.
         */
        @Override
        public final JSONObject toJson() {
            if (TextUtils.isEmpty(this.content)) {
                return null;
            }
            JSONObject json = new JSONObject();
            JSONObject textJson = new JSONObject();
            try {
                json.put("msgtype", "text");
                json.put("text", textJson);
                textJson.put("content", this.content);
                JSONObject atJson = new JSONObject();
                json.put("at", atJson);
                // isAtAll is always written as false, whatever the other fields hold.
                atJson.put("isAtAll", false);
            } catch (JSONException e) {
                e.printStackTrace();
                json = null;
            }
            return json;
        }
    }

    public void sendMessage(String target, SenderInfo senderInfo) {
    }

    public interface SenderInfo {
        JSONObject toJson();
    }
}
