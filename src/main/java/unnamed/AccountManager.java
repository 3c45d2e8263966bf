package unnamed;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.wukong.auth.AuthService;

/**
 * The signed-in user, as the user engine holds it.
 */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public static AccountManager get() {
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

    public long getUid() {
        return getCurrentUid();
    }

    /** The profile's nick; the signed-in account until the profile is loaded. */
    public String getNick() {
        UserProfileExtensionObject user = getCurrentUser();
        return user != null && user.nick != null ? user.nick : AuthService.getInstance().getAccount();
    }

    /** The profile's avatar; empty when there is none. */
    public String getAvatarUrl() {
        UserProfileExtensionObject user = getCurrentUser();
        return user != null && user.avatarMediaId != null ? user.avatarMediaId : "";
    }

    /** Keeps the profile as the user engine's profile of that uid. */
    public void saveProfile(UserProfileExtensionObject profile, long uid) {
        UserEngineInterface.getInstance().saveUserProfile(uid, profile);
    }
}
