// Stand-in for the long-link SDK's chunked IPC form: a message body split over several bundles, joined again by id.
package com.selrovel.protocol.ipc;

import android.os.Bundle;

import com.selrovel.protocol.core.Message;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageConvert {

    static final int CHUNK_SIZE = 128 * 1024;

    private static final Map<String, ByteArrayOutputStream> PENDING = new HashMap<>();

    public static List<Bundle> message2ChunkBundles(Message message) {
        byte[] body = message.body() == null ? new byte[0] : message.body();
        int total = Math.max(1, (body.length + CHUNK_SIZE - 1) / CHUNK_SIZE);
        List<Bundle> bundles = new ArrayList<>(total);
        for (int i = 0; i < total; i++) {
            Bundle bundle = new Bundle();
            MessageWrapper.writeFields(bundle, message);
            bundle.putString("chunk-id", message.getId());
            bundle.putInt("chunk-index", i);
            bundle.putInt("chunk-total", total);
            int from = i * CHUNK_SIZE;
            bundle.putByteArray("chunk", java.util.Arrays.copyOfRange(body, from, Math.min(body.length, from + CHUNK_SIZE)));
            bundles.add(bundle);
        }
        return bundles;
    }

    /** Null when the bundle is no chunk; otherwise the chunk, whose bundle holds the whole body once the last one came. */
    public static synchronized ChunkMessage bundle2ChunkMessage(Bundle data) {
        if (data == null || !data.containsKey("chunk-id")) {
            return null;
        }
        String id = data.getString("chunk-id");
        ByteArrayOutputStream body = PENDING.get(id);
        if (body == null || data.getInt("chunk-index") == 0) {
            body = new ByteArrayOutputStream();
            PENDING.put(id, body);
        }
        byte[] chunk = data.getByteArray("chunk");
        if (chunk != null) {
            body.write(chunk, 0, chunk.length);
        }
        boolean more = data.getInt("chunk-index") < data.getInt("chunk-total") - 1;
        Bundle bundle = new Bundle(data);
        if (!more) {
            PENDING.remove(id);
            bundle.putByteArray("body", body.toByteArray());
        }
        return new ChunkMessage(bundle, more);
    }

    public static boolean isRequest(Bundle bundle) {
        return bundle.getBoolean(MessageWrapper.IS_REQUEST);
    }

    public static Request bundle2Request(Bundle bundle) {
        return MessageWrapper.bundle2Request(bundle);
    }

    public static Response bundle2Response(Bundle bundle) {
        return MessageWrapper.bundle2Response(bundle);
    }

    public static class ChunkMessage {
        public final Bundle bundle;
        private final boolean more;

        ChunkMessage(Bundle bundle, boolean more) {
            this.bundle = bundle;
            this.more = more;
        }

        public boolean hasMore() {
            return more;
        }
    }
}
