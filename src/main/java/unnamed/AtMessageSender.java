/*
 * Looks up a user's profile through the contact module by uid and passes the nick to the callback
 * as the name an @ shows.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;

/**
 * Loads the name an @ shows for a user of the conversation: the user's nick, from the contact module.
 */
public final class AtMessageSender {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void loadDisplayName(String conversationId, long orgId, long uid, String nameScheme, final Callback callback) {
        ContactInterface.getInstance().getUserProfile(uid, new ApiEventListener<Object>() {
            @Override
            public void onDataReceived(Object data) {
                // Anything other than a profile, null included, is reported as the "no_profile"
                // error.
                if (data instanceof UserProfileObject) {
                    callback.onSuccess(((UserProfileObject) data).nick);
                } else {
                    callback.onException("no_profile", "no profile of the user");
                }
            }

            @Override
            public void onException(String code, String reason) {
                // Contact errors reach the callback with their code and reason unchanged.
                callback.onException(code, reason);
            }
        });
    }
}
