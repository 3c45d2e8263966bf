// Stand-in for the long-link SDK's one-bundle IPC form of a request or response.
package com.selrovel.protocol.ipc;

import android.os.Bundle;

import com.selrovel.protocol.attribute.Attributes;
import com.selrovel.protocol.core.Message;
import com.selrovel.protocol.core.MessageID;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response;

public class MessageWrapper {

    static final String TYPE = "msg-type";
    static final String WRAPPER = "wrapper";
    static final String IS_REQUEST = "is-request";

    /** Null when the bundle doesn't say. */
    public static Boolean isRequest(Bundle data) {
        return data != null && data.containsKey(IS_REQUEST) ? data.getBoolean(IS_REQUEST) : null;
    }

    public static Bundle message2Bundle(Message message) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, WRAPPER);
        writeFields(bundle, message);
        bundle.putByteArray("body", message.body());
        return bundle;
    }

    static void writeFields(Bundle bundle, Message message) {
        boolean request = message instanceof Request;
        bundle.putBoolean(IS_REQUEST, request);
        bundle.putString("id", message.getId());
        if (request) {
            bundle.putString("url", ((Request) message).url());
            bundle.putLong("timeout", ((Request) message).getTimeout());
        } else {
            bundle.putInt("code", ((Response) message).code());
        }
        Bundle headers = new Bundle();
        for (java.util.Map.Entry<String, String> entry : message.headers().entrySet()) {
            headers.putString(entry.getKey(), entry.getValue());
        }
        bundle.putBundle("headers", headers);
        for (Attributes.Key<?> key : Attributes.ALL) {
            if (message.hasAttr(key)) {
                Object value = message.attr(key).get();
                if (value instanceof Long) {
                    bundle.putLong("attr." + key.name, (Long) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean("attr." + key.name, (Boolean) value);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Message> T readFields(Bundle bundle, T message) {
        Bundle headers = bundle.getBundle("headers");
        if (headers != null) {
            for (String key : headers.keySet()) {
                message.headers().put(key, headers.getString(key));
            }
        }
        message.setBody(bundle.getByteArray("body"));
        for (Attributes.Key<?> key : Attributes.ALL) {
            Object value = bundle.get("attr." + key.name);
            if (value != null) {
                ((Attributes.Value<Object>) message.attr(key)).set(value);
            }
        }
        return message;
    }

    public static Request bundle2Request(Bundle bundle) {
        Request request = new Request(MessageID.newMid(bundle.getString("id")), bundle.getString("url"));
        request.setTimeout(bundle.getLong("timeout"));
        return readFields(bundle, request);
    }

    public static Response bundle2Response(Bundle bundle) {
        return readFields(bundle, new Response(MessageID.newMid(bundle.getString("id")), bundle.getInt("code")));
    }
}
