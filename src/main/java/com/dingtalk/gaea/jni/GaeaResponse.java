/*
 * Reply delivered to GaeaLwpCallback.onResponse alongside its request. It holds a status string, a
 * GaeaMessageId, multi-valued headers and payload bytes, all public and null by default.
 */
package com.dingtalk.gaea.jni;

import java.util.ArrayList;
import java.util.HashMap;

public final class GaeaResponse {
    // status
    public String status;

    // messageId
    public GaeaMessageId messageId;

    // headers
    public HashMap<String, ArrayList<String>> headers;

    // body
    public byte[] payload;

    public GaeaResponse(String status, GaeaMessageId messageId, HashMap<String, ArrayList<String>> headers, byte[] payload) {
        this.status = status;
        this.messageId = messageId;
        this.headers = headers;
        this.payload = payload;
    }

    public GaeaResponse() {
    }

    public final String getStatus() {
        return status;
    }

    public final GaeaMessageId getMessageId() {
        return messageId;
    }

    /**
     * Returns the stored map itself, so changes by the caller are seen by every holder of this
     * response.
     */
    public final HashMap<String, ArrayList<String>> getHeaders() {
        return headers;
    }

    public final byte[] getPayload() {
        return payload;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GaeaResponse{");
        sb.append("status=").append(status);
        sb.append(",messageId=").append(messageId);
        sb.append(",headers=").append(headers);
        // The payload prints as array type and identity hash, not its contents.
        sb.append(",payload=").append(payload);
        return sb.append("}").toString();
    }

}
