/*
 * Wraps the mail SDK's account calls, and on logout keeps MailNavigator's current account and
 * LoginStateManager in line.
 */
package unnamed;

import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.sdk.AlimeiSDK;

/**
 * Mail account login through the mail SDK: ticket (third access token) login, logout and the display name.
 */
public final class MailLoginManager {
    private static final MailLoginManager INSTANCE = new MailLoginManager();

    public static MailLoginManager getInstance() {
        return INSTANCE;
    }

    public void loginWithThirdAccessToken(String accountName, String accessToken, SDKListener listener) {
        // The account name is masked before it reaches the log.
        LogUtil.log("MailLoginManager", "loginWithThirdAccessToken", AccountMaskUtils.mask(accountName));
        AlimeiSDK.loginWithThirdAccessToken(accountName, accessToken, listener);
    }

    public void logout(String accountName, SDKListener listener) {
        AlimeiSDK.logout(accountName, listener);
        // Local state is cleared right after the SDK call, not from its listener, and only when
        // the account logged out is the current one; logging out another account leaves both
        // untouched.
        if (accountName != null && accountName.equals(MailNavigator.currentAccountName)) {
            MailNavigator.currentAccountName = null;
            LoginStateManager.getInstance().setLogin(false);
        }
    }

    public void updateDisplayName(String accountName, String displayName, SDKListener listener) {
        AlimeiSDK.updateDisplayName(accountName, displayName, listener);
    }
}
