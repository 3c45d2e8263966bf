package unnamed;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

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

    public long getUserId() {
        return getCurrentUid();
    }
}
