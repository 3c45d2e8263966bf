/*
 * Identifies a message by a string id plus an integer seq, null and 0 by default. Both GaeaRequest
 * and GaeaResponse carry one, and toString gives GaeaMessageId{id=...,seq=...}.
 */
package com.dingtalk.gaea.jni;

public final class GaeaMessageId {
    public String id;

    public int seq = 0;

    public GaeaMessageId(String id, int seq) {
        this.id = id;
        this.seq = seq;
    }

    public GaeaMessageId() {
    }

    public final String getId() {
        return id;
    }

    public final int getSeq() {
        return seq;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GaeaMessageId{");
        sb.append("id=").append(id);
        sb.append(",seq=").append(seq);
        return sb.append("}").toString();
    }
}
