package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The group nicks the chat shows: a sender's nick in a group is fetched when the nick tag a message carries is
 * newer than the one held. The group server is not here, so the requests wait in the manager.
 */
public final class GroupNickManager {

    private static final GroupNickManager INSTANCE = new GroupNickManager();

    /** "cid:openId" to the newest nick tag asked for. */
    private final Map<String, Integer> pendingTags = new ConcurrentHashMap<>();

    public static GroupNickManager getInstance() {
        return INSTANCE;
    }

    public void fetchGroupNick(String cid, long openId, int nickTag) {
        String key = cid + ":" + openId;
        pendingTags.merge(key, nickTag, Math::max);
    }

    public Integer pendingNickTag(String cid, long openId) {
        return pendingTags.get(cid + ":" + openId);
    }
}
