package unnamed;

import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sharing a conversation's live beyond the group (type 1 public, 2 group members and the orgs). The live server is
 * not here: the share setting is kept locally by conversation and answered back from what was kept.
 */
public final class LiveShareApi {

    public static final class ShareResult {
        public final String conversationId;
        public final int shareType;
        public final List<Long> orgIds;

        ShareResult(String conversationId, int shareType, List<Long> orgIds) {
            this.conversationId = conversationId;
            this.shareType = shareType;
            this.orgIds = orgIds;
        }
    }

    private static final Map<String, ShareResult> SHARES = new ConcurrentHashMap<>();

    public static void share(String conversationId, int shareType, List<Long> orgIds, Callback<ShareResult> callback) {
        if (conversationId == null || conversationId.isEmpty() || (shareType != 1 && shareType != 2)) {
            callback.onException("invalid_param", "conversation=" + conversationId + " type=" + shareType);
            return;
        }
        ShareResult result = new ShareResult(conversationId, shareType,
                orgIds == null ? new ArrayList<Long>() : new ArrayList<>(orgIds));
        SHARES.put(conversationId, result);
        callback.onSuccess(SHARES.get(conversationId));
    }

    /** How the conversation's lives are shared: 1 public, 2 group, 0 not at all. */
    public static int getShareType(String conversationId) {
        ShareResult result = conversationId == null ? null : SHARES.get(conversationId);
        return result == null ? 0 : result.shareType;
    }

}
