package unnamed;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.selrovel.protocol.media.MediaIdEncodingException;
import com.selrovel.protocol.media.MediaIdManager;

/**
 * The signed-in user, as the user engine holds it.
 */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public long getCurrentUid() {
        return UserEngineInterface.getInstance().getCurrentUid();
    }

    public UserProfileExtensionObject getCurrentUser() {
        return UserEngineInterface.getInstance().getCurrentUserProfile();
    }

    public long getUid() {
        return getCurrentUid();
    }

    public String getNick() {
        UserProfileExtensionObject user = getCurrentUser();
        return user == null ? null : user.nick;
    }

    /** The avatar's http url; a profile whose avatar is not a media id keeps it as it is. */
    public String getAvatarUrl() {
        UserProfileExtensionObject user = getCurrentUser();
        if (user == null || !MediaIdManager.isMediaIdUri(user.avatarMediaId)) {
            return user == null ? null : user.avatarMediaId;
        }
        try {
            return MediaIdManager.transferToHttpUrl(user.avatarMediaId);
        } catch (MediaIdEncodingException e) {
            return user.avatarMediaId;
        }
    }
}
