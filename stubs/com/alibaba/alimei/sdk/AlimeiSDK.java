// Stand-in for the mail SDK and its mail server (not here): keeps the accounts logged in on this device and their
// mails, and answers from them.
package com.alibaba.alimei.sdk;

import android.text.TextUtils;

import com.alibaba.alimei.contact.model.UserSelfContactModel;
import com.alibaba.alimei.framework.SDKError;
import com.alibaba.alimei.framework.SDKListener;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;
import com.alibaba.alimei.sdk.model.AddressModel;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.alimei.sdk.model.ReplyMailModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AlimeiSDK {
    /** Server result code of a mail that is deleted or recalled. */
    public static final int RESULT_MAIL_NOT_FOUND = 1006;

    private static final Map<String, String> DISPLAY_NAMES = new HashMap<>();
    private static final Map<String, Map<String, MailDetailModel>> MAILS = new HashMap<>();
    private static final Map<String, List<String>> ALIASES = new HashMap<>();
    private static int draftCount;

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

    /** An alias address the server keeps for the account. */
    public static synchronized void addAlias(String accountName, String alias) {
        if (!ALIASES.containsKey(accountName)) {
            ALIASES.put(accountName, new ArrayList<String>());
        }
        ALIASES.get(accountName).add(alias);
    }

    public static synchronized void getUserSelfContact(String accountName, SDKListener<UserSelfContactModel> listener) {
        if (!hasAccount(accountName)) {
            listener.onException(new AlimeiSdkException(SDKError.AccountNotLogin, accountName));
            return;
        }
        UserSelfContactModel contact = new UserSelfContactModel();
        if (ALIASES.containsKey(accountName)) {
            contact.aliases.addAll(ALIASES.get(accountName));
        }
        listener.onSuccess(contact);
    }

    public static void loadMailHtmlBody(String accountName, String serverId, final SDKListener<String> listener) {
        queryMailDetail(accountName, serverId, new SDKListener<MailDetailModel>() {
            @Override
            public void onSuccess(MailDetailModel mail) {
                listener.onSuccess(mail.htmlContent);
            }

            @Override
            public void onException(AlimeiSdkException exception) {
                listener.onException(exception);
            }
        });
    }

    /** The recipients of a reply: the sender; for reply-all also the others it went to, less the account itself. */
    public static void queryReplyMail(final String accountName, String serverId, final boolean replyAll,
            final ApiEventListener<ReplyMailModel> listener) {
        queryMailDetail(accountName, serverId, new SDKListener<MailDetailModel>() {
            @Override
            public void onSuccess(MailDetailModel mail) {
                ReplyMailModel reply = new ReplyMailModel();
                reply.getTo().add(mail.from);
                if (replyAll) {
                    addOthers(reply.getCc(), mail.to, accountName);
                    addOthers(reply.getCc(), mail.cc, accountName);
                }
                listener.onDataReceived(reply);
            }

            @Override
            public void onException(AlimeiSdkException exception) {
                listener.onException(String.valueOf(exception.getRpcResultCode()), exception.getErrorMsg());
            }
        });
    }

    private static void addOthers(List<AddressModel> into, List<AddressModel> from, String accountName) {
        if (from != null) {
            for (AddressModel address : from) {
                if (!accountName.equalsIgnoreCase(address.address)) {
                    into.add(address);
                }
            }
        }
    }

    /** Keeps the draft among the account's mails. */
    public static synchronized void saveDraft(String accountName, String subject, String html,
            SDKListener<Void> listener) {
        Map<String, MailDetailModel> mails = MAILS.get(accountName);
        if (mails == null) {
            listener.onException(new AlimeiSdkException(SDKError.AccountNotLogin, accountName));
            return;
        }
        MailDetailModel draft = new MailDetailModel();
        draft.serverId = "draft-" + (++draftCount);
        draft.subject = subject;
        draft.htmlContent = html;
        draft.from = new AddressModel(accountName);
        mails.put(draft.serverId, draft);
        listener.onSuccess(null);
    }
}
