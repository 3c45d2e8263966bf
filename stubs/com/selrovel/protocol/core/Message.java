// Stand-in for the long-link SDK's message base: id, headers, body and typed attributes.
package com.selrovel.protocol.core;

import com.selrovel.protocol.attribute.Attributes;

import java.util.HashMap;
import java.util.Map;

public abstract class Message {

    protected MessageID id;
    protected final Map<String, String> headers = new HashMap<>();
    protected byte[] body;
    private final Map<Attributes.Key<?>, Attributes.Value<?>> attrs = new HashMap<>();

    protected Message(MessageID id) {
        this.id = id;
    }

    public String getId() {
        return id == null ? null : id.toString();
    }

    public MessageID getMessageID() {
        return id;
    }

    public Map<String, String> headers() {
        return headers;
    }

    public byte[] body() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public boolean hasAttr(Attributes.Key<?> key) {
        Attributes.Value<?> value = attrs.get(key);
        return value != null && value.get() != null;
    }

    @SuppressWarnings("unchecked")
    public <T> Attributes.Value<T> attr(Attributes.Key<T> key) {
        Attributes.Value<T> value = (Attributes.Value<T>) attrs.get(key);
        if (value == null) {
            value = new Attributes.Value<>();
            attrs.put(key, value);
        }
        return value;
    }
}
