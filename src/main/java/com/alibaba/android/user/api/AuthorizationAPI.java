/*
 * Checks the shape of a password login's input, signs the account in and then reports to both
 * listeners in turn: the result listener first, then the profile listener with a profile built
 * from the account. Bad input reports code "11011" to both listeners and signs nothing in.
 */
package com.alibaba.android.user.api;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.auth.AuthService;

import java.util.Map;

/**
 * The login calls of the user module. A password login hands the account ("area-phone") to the sign-in service; the
 * first listener hears the login result, the second the signed-in user's profile.
 */
public class AuthorizationAPI {

    private static final AuthorizationAPI INSTANCE = new AuthorizationAPI();

    public static AuthorizationAPI getInstance() {
        return INSTANCE;
    }

    public void loginWithPwd(String source, String account, String password, String deviceId, Map<String, String> extra,
                             ApiEventListener resultListener, ApiEventListener profileListener) {
        // A null account gets -1 here, so the check below fails on dash < 0 before
        // account.length() is ever reached.
        int dash = account == null ? -1 : account.indexOf('-');
        // Rejected are no dash, a dash as the last character (e.g. "+86-") and an empty password;
        // "+86-138" passes with the dash at index 3.
        if (dash < 0 || dash == account.length() - 1 || TextUtils.isEmpty(password)) {
            resultListener.onException("11011", null);
            profileListener.onException("11011", null);
            return;
        }
        long openId = AuthService.getInstance().login(account);
        resultListener.onDataReceived(new LoginResultModel());
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = openId;
        // For "+86-13800000000" the state code is "+86" and the mobile "13800000000", which also
        // becomes the nickname.
        profile.stateCode = account.substring(0, dash);
        profile.mobile = account.substring(dash + 1);
        profile.nick = profile.mobile;
        profile.isDataComplete = true;
        profileListener.onDataReceived(profile);
    }
}
