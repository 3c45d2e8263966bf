/*
 * Resolves a conference member's profile from a uid string and reports it through a DDCallback.
 * The uid is parsed to a long, and a result of 0 fails at once with "invalid_uid". Otherwise the
 * contact module's getUserProfile answer is copied into an McsUserInfo (uid, nick, avatar media
 * id), and its errors are passed on as ErrorInfo.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.teleconf.mozi.object.McsUserInfo;

/**
 * Looks up a conference member's user info by uid through the contact module.
 */
public final class McsUserInfoFetcher {
    private McsUserInfoFetcher() {
    }

    public static void fetchUserInfo(String uid, final DDCallback<Object> callback) {
        long id = NumberParser.parseLong(uid, 0L);
        // Zero is treated as no uid, so the contact module is never asked for id 0.
        if (id == 0L) {
            callback.onFail(new ErrorInfo("invalid_uid", "no uid " + uid));
            return;
        }
        ContactInterface.getInstance().getUserProfile(id, new ApiEventListener<UserProfileObject>() {
            @Override
            public void onDataReceived(UserProfileObject profile) {
                McsUserInfo info = new McsUserInfo();
                info.uid = String.valueOf(profile.uid);
                info.nick = profile.nick;
                info.avatarMediaId = profile.avatarMediaId;
                callback.onSuccess(info);
            }

            @Override
            public void onException(String code, String reason) {
                callback.onFail(new ErrorInfo(code, reason));
            }
        });
    }
}
