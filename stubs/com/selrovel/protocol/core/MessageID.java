// Stand-in for the long-link SDK's message id: the string id a request and its answer share.
package com.selrovel.protocol.core;

import android.text.TextUtils;

public final class MessageID {

    private final String id;

    private MessageID(String id) {
        this.id = id;
    }

    /** Null for an empty id. */
    public static MessageID newMid(String id) {
        return TextUtils.isEmpty(id) ? null : new MessageID(id);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MessageID && id.equals(((MessageID) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
