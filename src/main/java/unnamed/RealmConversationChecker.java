package unnamed;

import com.alibaba.android.rimet.realm.RealmInterface;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;

/**
 * Whether a conversation belongs to a realm (dedicated tenant): so it does when the signed-in user is a realm user.
 */
public final class RealmConversationChecker {
    private RealmConversationChecker() {
    }

    public static void check(Conversation conversation, Callback<Boolean> callback) {
        if (conversation == null) {
            callback.onException("404", "no conversation");
            return;
        }
        callback.onSuccess(RealmInterface.getInstance().isRealmUser());
    }
}
