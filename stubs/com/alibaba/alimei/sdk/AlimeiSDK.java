// Stand-in for the mail SDK and its mail server (not here): keeps the accounts logged in on this device and their
// mails, and answers from them.
package com.alibaba.alimei.sdk;

import android.text.TextUtils;

import com.alibaba.alimei.framework.SDKError;
import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;
import com.alibaba.alimei.sdk.model.MailDetailModel;

import java.util.HashMap;
import java.util.Map;

public final class AlimeiSDK {
    /** Server result code of a mail that is deleted or recalled. */
    public static final int RESULT_MAIL_NOT_FOUND = 1006;

    private static final Map<String, String> DISPLAY_NAMES = new HashMap<>();
    private static final Map<String, Map<String, MailDetailModel>> MAILS = new HashMap<>();

    /** Logs the account in with an access token that the server issued (a ticket); an empty token is refused. */
    public static synchronized void loginWithThirdAccessToken(String accountName, String accessToken,
            SDKListener<Object> listener) {
        if (TextUtils.isEmpty(accountName) || TextUtils.isEmpty(accessToken)) {
            listener.onException(new AlimeiSdkException(SDKError.ParamsInvalid, "account or access token empty"));
            return;
        }
        if (!DISPLAY_NAMES.containsKey(accountName)) {
            DISPLAY_NAMES.put(accountName, null);
            MAILS.put(accountName, new HashMap<String, MailDetailModel>());
        }
        listener.onSuccess(null);
    }

    /** Logs the account in with its password; an empty password is refused. */
    public static synchronized void login(String accountName, String password, SDKListener<Object> listener) {
        loginWithThirdAccessToken(accountName, password, listener);
    }

    public static synchronized boolean hasAccount(String accountName) {
        return accountName != null && DISPLAY_NAMES.containsKey(accountName);
    }

    public static synchronized void logout(String accountName, SDKListener<Object> listener) {
        DISPLAY_NAMES.remove(accountName);
        MAILS.remove(accountName);
        if (listener != null) {
            listener.onSuccess(null);
        }
    }

    public static synchronized String getDisplayName(String accountName) {
        return DISPLAY_NAMES.get(accountName);
    }

    public static synchronized void updateDisplayName(String accountName, String displayName,
            SDKListener<Object> listener) {
        if (!hasAccount(accountName)) {
            listener.onException(new AlimeiSdkException(SDKError.AccountNotLogin, accountName));
            return;
        }
        DISPLAY_NAMES.put(accountName, displayName);
        listener.onSuccess(null);
    }

    /** A mail that arrives in the account. */
    public static synchronized void receiveMail(String accountName, MailDetailModel mail) {
        Map<String, MailDetailModel> mails = MAILS.get(accountName);
        if (mails != null) {
            mails.put(mail.serverId, mail);
        }
    }

    public static synchronized void queryMailDetail(String accountName, String serverId,
            SDKListener<MailDetailModel> listener) {
        Map<String, MailDetailModel> mails = MAILS.get(accountName);
        if (mails == null) {
            listener.onException(new AlimeiSdkException(SDKError.AccountNotLogin, accountName));
        } else if (!mails.containsKey(serverId)) {
            listener.onException(new AlimeiSdkException(RESULT_MAIL_NOT_FOUND, "mail not found: " + serverId));
        } else {
            listener.onSuccess(mails.get(serverId));
        }
    }
}
