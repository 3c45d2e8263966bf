/*
 * Builds a name-based UUID from the conversation id and hands it, together with the conversation,
 * to the listener in a QueryResult, synchronously on the calling thread.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.im.Conversation;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Finds the uuid under which a mail sent from a conversation is tied to it: one stable uuid per conversation id.
 */
final class ConversationUuidQuery {
    static final class QueryResult {
        final Conversation conversation;
        final String uuid;

        QueryResult(Conversation conversation, String uuid) {
            this.conversation = conversation;
            this.uuid = uuid;
        }
    }

    final Conversation conversation;
    final ApiEventListener listener;

    ConversationUuidQuery(Conversation conversation, ApiEventListener listener) {
        this.conversation = conversation;
        this.listener = listener;
    }

    void execute() {
        // With no conversation or no listener, the listener is never called.
        if (conversation == null || listener == null) {
            return;
        }
        String cid = conversation.conversationId();
        // nameUUIDFromBytes hashes the id's UTF-8 bytes, so the same id always gives the same
        // uuid; a null id still calls the listener, with a null uuid.
        String uuid = cid == null ? null
                : UUID.nameUUIDFromBytes(cid.getBytes(StandardCharsets.UTF_8)).toString();
        listener.onDataReceived(new QueryResult(conversation, uuid));
    }
}
