/*
 * Message passed to GaeaLwpNative.send and to the onResponse and onPush callbacks. It holds a
 * start line, message id, multi-valued headers and a raw byte payload, plus a timeout and a hasZip
 * flag.
 */
package com.dingtalk.gaea.jni;

import java.util.ArrayList;
import java.util.HashMap;

public final class GaeaRequest {
    // startLine
    public String startLine;

    // messageId
    public GaeaMessageId messageId;

    // headers
    public HashMap<String, ArrayList<String>> headers;

    // body
    public byte[] payload;
    
    /**
     * The no-arg constructor leaves 20000 here and hasZip false; the full constructor takes both
     * from its arguments.
     */
    public long timeout = 20000;

    public boolean hasZip = false;


    /**
     * Keeps references as given, so the header map and payload array are shared with the caller,
     * not copied.
     */
    public GaeaRequest(String startLine, GaeaMessageId messageId, HashMap<String, ArrayList<String>> headers, byte[] payload, long timeout, boolean hasZip) {
        this.startLine = startLine;
        this.messageId = messageId;
        this.headers = headers;
        this.payload = payload;
        this.timeout = timeout;
        this.hasZip = hasZip;
    }

    public GaeaRequest() {
    }
    
    public final String getStartLine() {
        return startLine;
    }

    public final GaeaMessageId getMessageId() {
        return messageId;
    }

    public final HashMap<String, ArrayList<String>> getHeaders() {
        return headers;
    }

    public final byte[] getPayload() {
        return payload;
    }

    public final long getTimeout() {
        return timeout;
    }

    public final boolean getHasZip() {
        return hasZip;
    }
    
    @Override
    public final  String toString() {
        StringBuilder sb = new StringBuilder("GaeaRequest{");
        sb.append("startLine=").append(startLine);
        sb.append(",messageId=").append(messageId);
        sb.append(",headers=").append(headers);
        // Appending a byte[] uses Object.toString, so the output shows the array type and identity
        // hash, not the bytes.
        sb.append(",payload=").append(payload);
        sb.append(",timeout=").append(timeout);
        sb.append(",hasZip=").append(hasZip);
        return sb.append("}").toString();
    }
}
