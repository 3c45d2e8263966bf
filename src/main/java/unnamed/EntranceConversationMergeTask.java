/*
 * Runs on a background executor and bulk-merges fetched entrance conversations into the
 * conversation cache. It then passes the ids of those conversations to the cache as entrances that
 * now exist, so the merge happens before the entrance info is updated.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.wukong.im.conversation.ConversationImpl;

import java.util.ArrayList;
import java.util.List;

final class EntranceConversationMergeTask implements Runnable {

    final EntranceConversationCallback owner;
    final List conversations;

    EntranceConversationMergeTask(EntranceConversationCallback owner, List conversations) {
        this.owner = owner;
        this.conversations = conversations;
    }

    @Override
    public final void run() {
        IMContext.getInstance().conversationCache().bulkMerge(conversations);
        List<String> entranceList = new ArrayList<String>(conversations.size());
        @SuppressWarnings("unchecked")
        List<ConversationImpl> cur = (List<ConversationImpl>) conversations;
        for (ConversationImpl conversation : cur) {
            // Null entries and conversations without an id are skipped, so only usable ids are
            // reported as existing entrances.
            if (conversation == null || TextUtils.isEmpty(conversation.conversationId())) {
                continue;
            }
            entranceList.add(conversation.conversationId());
        }
        IMContext.getInstance().conversationCache().updateExistEntranceInfo(entranceList);
    }
}
