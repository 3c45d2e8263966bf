/*
 * Sends the public mail pages through one login check: checkLogin answers at once when the login
 * flag is set and the current account is stored locally, and otherwise asks the mail RPC service
 * for the login mode and goes on through MultiMailLoginListener. The page methods pack their
 * arguments into their own listener for checkLogin, so the page work runs from that listener. The
 * shared state is currentAccountName, made current through setCurrentAccount after a ticket login,
 * an account switch, an agent bind or a detail query, and cleared by MailLoginManager.logout.
 * Ticket login, bind and agent login run over the RPC service and the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.alimei.idl.model.SimpleUserMailLoginModeModel;
import com.alibaba.alimei.mail.account.MultiMailManager;
import com.alibaba.alimei.sdk.AlimeiSDK;
import com.alibaba.alimei.sdk.model.AttachmentModel;
import com.alibaba.alimei.sdk.model.FolderModel;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.alimei.sdk.model.MailSnippetModel;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.userbase.idl.AgentSettingsModel;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.models.dos.FloatDialogDo;
import com.alibaba.android.dingtalkbase.models.dos.mail.MailDo;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.wukong.im.Conversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mail module's navigation: each page opens after the login check (a mail account logged in, else a ticket
 * login for the mail address bound to the user, else the login screen), and the mail account login and bind.
 */
public final class MailNavigator {
    /** Code and reason of the login check when the user has to log in to mail by hand. */
    static final String LOGIN_REQUIRED = "_#DINGTALK#_1234";

    /**
     * Read by checkLogin, the getters and navToChat; within this class it is only written by
     * setCurrentAccount, while MailLoginManager.logout sets it to null. Volatile, so a value set
     * on one thread is seen by a check on another.
     */
    static volatile String currentAccountName;
    /**
     * Read once when the class is initialised; a later change of this "mail" config value does not
     * reach the field.
     */
    static boolean isNewDetailMode =
            GaeaConfigInterface.readBoolean(GaeaConfigInterface.getInstance(), "mail", "new_detail_mode", false);

    /**
     * The three getters return the same field: null before any account is made current and after
     * the current account logs out.
     */
    public static String currentAccountName() {
        return currentAccountName;
    }

    public static String getAccountName() {
        return currentAccountName;
    }

    public static String getCurrentAccountName() {
        return currentAccountName;
    }

    static void setCurrentAccount(String accountName) {
        currentAccountName = accountName;
        // The account also goes to MultiMailManager.c; a logout through MailLoginManager clears
        // only the field and does not call it.
        MultiMailManager.c(accountName);
    }

    // ---- login check ----

    /** Tells the listener onDataReceived(null) once a mail account is logged in, else onException. */
    public static void checkLogin(Context context, ApiEventListener listener) {
        // Fast path: the login flag and a local account for the current name must both hold, so a
        // flag left set for an account no longer stored falls through to the full check.
        if (LoginStateManager.getInstance().isLogin() && AccountChecks.hasLocalAccount(currentAccountName)) {
            listener.onDataReceived(null);
            return;
        }
        // No account name and no forced login, so a ticket login reached from here uses the
        // address bound to the user.
        checkLoginForMultiMails(context, listener, null, false);
    }

    static void checkLoginForMultiMails(Context context, ApiEventListener listener, String accountName,
            boolean forceLogin) {
        MailRpcManager rpc = MailRpcManager.getInstance();
        // The login mode answer passes through MailRpcCallback to MultiMailLoginListener, which
        // holds the context, listener, account and force flag to carry the check on.
        rpc.rpcService.getMailLoginMode(new MailRpcCallback(rpc, "getDingTalkMailLoginMode",
                new MultiMailLoginListener(context, listener, accountName, forceLogin)));
    }

    static void onLoginModeUnavailable(Context context, ApiEventListener listener) {
        if (listener != null) {
            // The same constant is both code and reason, so a caller can test either to know the
            // user must log in by hand; a null listener hears nothing.
            listener.onException(LOGIN_REQUIRED, LOGIN_REQUIRED);
        }
    }

    /** Logs in with a ticket for the account (the bound address when none is given). */
    static void continueLogin(Context context, final ApiEventListener listener, String accountName,
            boolean forceLogin) {
        SimpleUserMailLoginModeModel mode = MultiMailManager.getInstance().getLoginMode();
        // An empty account with a known mode takes the mode's email, the bound address; a given
        // account is used as is, and with no mode an empty account stays empty.
        String email = TextUtils.isEmpty(accountName) && mode != null ? mode.email : accountName;
        // run() is called directly, so the ticket login starts on the calling thread rather than a
        // new one.
        new MailTicketRunnable(email, new MailTicketCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                // Success is routed into onDataReceived, so the listener gets the same null data
                // whichever path the runnable reports.
                onDataReceived(null);
            }

            @Override
            public void onDataReceived(Object data) {
                if (listener != null) {
                    listener.onDataReceived(null);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (listener != null) {
                    listener.onException(code, reason);
                }
            }
        }, forceLogin).run();
    }

    static void onMailAliasChecked(Context context, int mode, ApiEventListener listener) {
        if (listener != null) {
            // The mode is handed on boxed as the listener's data, unlike checkLogin's null.
            listener.onDataReceived(Integer.valueOf(mode));
        }
    }

    /** After a ticket login the account becomes current and its alias is checked; either way the listener goes on. */
    static void afterTicketLogin(String accountName, boolean syncEnabled, ApiEventListener listener) {
        // The account is made current and the flag set before the alias check, so a failing alias
        // check does not undo the login.
        completeTicketLogin(accountName, syncEnabled);
        MailRpcManager rpc = MailRpcManager.getInstance();
        // The alias answer goes to MailAliasCheckListener with the app context, and the caller's
        // listener continues from there.
        rpc.rpcService.checkMailAlias(accountName, new MailRpcCallback(rpc, "checkMailAlias",
                new MailAliasCheckListener(accountName, AppContextHolder.getInstance().getContext(), listener)));
    }

    static void completeTicketLogin(String accountName, boolean syncEnabled) {
        // logTagged masks the account name before writing it.
        LogUtil.logTagged("MailNavigator", accountName, "ticket login complete, sync: " + syncEnabled);
        setCurrentAccount(accountName);
        // With the flag set, the next checkLogin takes the fast path as long as the account is
        // stored locally.
        LoginStateManager.getInstance().setLogin(true);
    }

    public static void loginWithTicket(Context context, String email, String ticket, boolean remember, boolean silent,
            ApiEventListener listener) {
        // Only the account name derived from the email, the ticket, the remember flag and the
        // listener reach the runnable; context and silent are not used here.
        new ThirdPartyLoginRunnable(AccountUtils.getAccountName(email), ticket, true, listener, remember).run();
    }

    public static void tryAutoLoginAgentMail(Context context, String email, boolean remember, boolean silent,
            ApiEventListener listener) {
        MailRpcManager rpc = MailRpcManager.getInstance();
        // Asks the RPC service for an auto-login ticket for the email; AutoLoginAgentMailListener
        // receives every argument of this call to continue with it.
        rpc.rpcService.getAutoLoginTicket(email, new MailRpcCallback(rpc, "getAutoLoginTicket",
                new AutoLoginAgentMailListener(context, email, remember, silent, listener)));
    }

    /** Opens the mail login screen. */
    public static void startLogin(Activity activity, final int mode, final boolean fromCompose) {
        // The rewriter adds the login mode and the compose flag to the intent the navigator builds
        // before the page opens.
        navigate(activity, "https://qr.dingtalk.com/mail/login.html", new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                intent.putExtra("mail_login_mode", mode);
                intent.putExtra("from_compose", fromCompose);
                return intent;
            }
        });
    }

    static void navToAccountLogin(Context context, final String accountName) {
        // The same login page as startLogin, told which account to log in through the
        // "account_name" extra.
        navigate(context, "https://qr.dingtalk.com/mail/login.html", new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                intent.putExtra("account_name", accountName);
                return intent;
            }
        });
    }

    // ---- bind ----

    /** Binds the mail address to the user on the server, then switches to it. */
    public static void bindEmail(String accountName, boolean switchAccount, ApiEventListener listener,
            boolean skipDisplayName, UserProfileExtensionObject profile) {
        // The tags mark the bind as started from the app; the callback gets them with the start
        // time, an empty Double map and every caller argument.
        HashMap<String, String> tags = new HashMap<>();
        tags.put("bindSource", "app");
        MailRpcManager.getInstance().rpcService.bind(accountName, new BindEmailCallback(accountName, switchAccount,
                new HashMap<String, Double>(), System.currentTimeMillis(), tags, listener, skipDisplayName, profile));
    }

    static void switchToAccount(String accountName, boolean switchAccount) {
        // With switchAccount false the bound account is not made current and the current account
        // stays as it was.
        if (switchAccount) {
            setCurrentAccount(accountName);
        }
    }

    /** Logs in to the agent mail account with its password, then binds it. */
    public static void loginAgentMail(String accountName, String email, String displayName, String password,
            String serverHost, String serverPort, AgentSettingsModel settings, boolean switchAccount,
            ApiEventListener listener, boolean forceRebind, String bindSource) {
        // Password login through the SDK; the callback is given every argument plus the start
        // time.
        AlimeiSDK.login(accountName, password, new AgentLoginCallback(accountName, email, displayName, password,
                serverHost, serverPort, settings, switchAccount, listener, forceRebind, System.currentTimeMillis(),
                bindSource));
    }

    static void loginAgent(String accountName, String email, String displayName, String password, String serverHost,
            String serverPort, AgentSettingsModel settings, ApiEventListener bindListener) {
        MailRpcManager rpc = MailRpcManager.getInstance();
        // Only the email is sent to bind; the other arguments are not used here.
        rpc.rpcService.bind(email, new MailRpcCallback(rpc, "bindAgent", bindListener));
    }

    static void bindAgentAccount(AgentSettingsModel settings, ApiEventListener listener, boolean forceRebind,
            long bindTimeMs, String bindSource) {
        // Logs the bind source and the elapsed milliseconds: a bindTimeMs of 1000 with the clock
        // at 1250 logs 250.
        LogUtil.log("bindAgentAccount", bindSource, System.currentTimeMillis() - bindTimeMs);
        // The agent account's email becomes current; listener and forceRebind are not used here.
        setCurrentAccount(settings.email);
    }

    public static void updateOrgAgentConfig(String key, String value, ApiEventListener listener) {
        // Both config updates send the same key and value to updateConfig and differ only in the
        // callback that handles the answer.
        MailRpcManager.getInstance().rpcService.updateConfig(key, value, new OrgAgentConfigCallback(listener));
    }

    public static void updatePersonOrgMailConfig(String key, String value, ApiEventListener listener) {
        MailRpcManager.getInstance().rpcService.updateConfig(key, value, new PersonOrgMailConfigCallback(listener));
    }

    // ---- pages ----

    public static void navToMailDetail(Context context, String serverId, int mode, Conversation conversation) {
        // The public page methods each pack their arguments into a listener and hand it to
        // checkLogin, which answers it at once on the fast path or passes it into the server
        // check; mode is not passed on here.
        checkLogin(context, new MailDetailListener(null, serverId, context, conversation));
    }

    public static void navToMeetingDetail(Context context, String serverId) {
        checkLogin(context, new MeetingDetailListener(context, serverId));
    }

    public static void navToDetailForNotification(Context context, String serverId, String accountName) {
        checkLogin(context, new NotificationDetailListener(serverId, accountName, context));
    }

    public static void navToDetail4Eml(Context context, String emlUrl) {
        checkLogin(context, new EmlDetailListener(context, emlUrl));
    }

    /** Opens the mail a chat message carries in its account (mode 0: back to the chat). */
    public static void queryMailDetail(Context context, Conversation conversation, String accountName, MailDo mailDo,
            int mode, ApiEventListener listener) {
        // The message's mail and account travel in MailDetailNavListener, with the caller's
        // listener kept for the result.
        checkLogin(context, new MailDetailNavListener(accountName, context, conversation, mailDo, mode, listener));
    }

    static void navToMailAccount(Context context, Conversation conversation, String accountName, MailDo mailDo,
            int mode, ApiEventListener listener) {
        // The account is made current before its detail is queried, so it stays current even if
        // the query fails.
        setCurrentAccount(accountName);
        MailApiFactory.getMailApi(accountName).queryMailDetail(mailDo.serverId, false,
                new MailDetailQueryListener(listener, mode, context, conversation));
    }

    public static void navToParticipant(Context context, String mailId, boolean isMeeting) {
        checkLogin(context, new NavToParticipantListener(context, mailId, isMeeting));
    }

    public static void navToParticipant(Context context, MailDetailModel detailModel) {
        checkLogin(context, new NavToParticipantDetailListener(context, detailModel));
    }

    public static void navToChooseParticipant(MailDetailModel model, ApiEventListener listener, Context context,
            Bundle extras) {
        checkLogin(context, new ParticipantNavListener(model, listener, context, extras));
    }

    public static void navToMailGroupParticipant(Context context, String accountName, String addressList,
            String mailName, boolean dingAvailable, MailSnippetModel simpleModel, String serverId) {
        // Besides the id itself, the listener gets whether a non-empty server id was given.
        checkLogin(context, new NavToMailGroupListener(context, accountName, addressList, mailName, dingAvailable,
                simpleModel, !TextUtils.isEmpty(serverId), serverId));
    }

    public static void navToSession(Context context, String accountName, String mailCid, String subject,
            FolderModel folder, int itemCount) {
        checkLogin(context, new NavToSessionListener(context, accountName, mailCid, subject, folder, itemCount));
    }

    public static void navToWriteMail(Context context, String address, String displayName) {
        checkLogin(context, new NavToWriteMailAddressListener(context, address, displayName));
    }

    public static void navToWriteMail(ApiEventListener listener, Context context, Bundle extras, String subject,
            String address, String displayName) {
        checkLogin(context, new NavToWriteMailSpecialListener(listener, context, extras, subject, address,
                displayName));
    }

    public static void navToWriteMail(Context context, Uri uri) {
        checkLogin(context, new NavToWriteMailUriListener(context, uri));
    }

    public static void navToWriteMail(DingtalkBaseActivity activity, Context context, Conversation conversation) {
        checkLogin(context, new ConversationComposeListener(activity, context, conversation));
    }

    public static void navToWriteMail(Context context, Conversation conversation, List messages,
            DingtalkBaseActivity activity) {
        checkLogin(context, new WriteMailWithMessagesListener(context, conversation, messages, activity));
    }

    public static void navToEditDraft(Context context, long localId) {
        checkLogin(context, new EditDraftListener(context, localId));
    }

    public static void navToReplyOrForward(Conversation conversation, int replyType, DingtalkBaseActivity activity,
            Context context, String serverId, String draftMessage) {
        checkLogin(context, new ReplyOrForwardListener(conversation, replyType, activity, context, serverId,
                draftMessage));
    }

    public static void navMailPicker(Context context, UserProfileObject profile) {
        checkLogin(context, new MailPickerNavListener(context, profile));
    }

    public static void navMailSearch(Context context, String accountName) {
        checkLogin(context, new MailSearchNavListener(context, accountName));
    }

    public static void navToMailSpecList(String accountName, Context context, long folderId) {
        checkLogin(context, new MailSpecListNavListener(accountName, context, folderId));
    }

    public static void navToAttachment(Context context, AttachmentModel attachment, String fileName, String filePath,
            boolean readOnly, boolean forceOpen) {
        checkLogin(context, new AttachmentNavListener(context, attachment, fileName, filePath, readOnly, forceOpen));
    }

    static Bundle buildMailRelated(UserProfileObject profile) {
        Bundle related = new Bundle();
        // A null profile gives an empty Bundle rather than null, so callers always get one to
        // read.
        if (profile != null) {
            related.putLong("uid", profile.uid);
            related.putString("nick", profile.nick);
        }
        return related;
    }

    // ---- chat ----

    static void navToChat(Context context, Conversation conversation, String fileName, Bundle extras) {
        // A given Bundle is written into, so the caller's own extras gain "mail_file_name"; only a
        // null one is replaced by a new Bundle.
        Bundle args = extras != null ? extras : new Bundle();
        args.putString("mail_file_name", fileName);
        openChat(context, conversation.conversationId(), args);
    }

    static void navToChat(Context context, String conversationId, MailSnippetModel snippet, Bundle extras) {
        Bundle args = extras != null ? extras : new Bundle();
        args.putSerializable("mail_snippet", snippet);
        openChat(context, conversationId, args);
    }

    static void navToChat(MailSnippetModel snippet, String conversationId, Map params) {
        Bundle args = new Bundle();
        args.putSerializable("mail_snippet", snippet);
        if (params != null) {
            // Copied into a HashMap because putSerializable needs a Serializable, which the Map
            // type does not promise.
            args.putSerializable("mail_params", new HashMap(params));
        }
        // No context exists on this path, so null goes on to the activity lookup.
        openChat(null, conversationId, args);
    }

    /** Opens the chat with the mail, converted for the chat, offered in its float dialog (the send bar). */
    static void navToChat(Context context, String serverId, Conversation conversation, ApiEventListener listener) {
        // The mail is converted in the account current at this call; ChatNavListener gets a new
        // float dialog and the conversation id.
        MailApiFactory.getMailApi(currentAccountName).convertMailModel(serverId,
                new ChatNavListener(new FloatDialogDo(), false, context, conversation.conversationId(), listener));
    }

    static void openConversation(Activity activity, String conversationId) {
        openChat(activity, conversationId, null);
    }

    private static void openChat(Context context, String conversationId, Bundle extras) {
        IMInterface.getInstance().openChat(DisplayUtils.findActivity(context), conversationId, extras, false);
    }

    /**
     * Fetches the navigator artifact on each call and opens the url from the context under the
     * app's package name, with the rewriter adding its extras.
     */
    private static void navigate(Context context, String url, IntentRewriter rewriter) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context)
                .to(url, AppContextHolder.getInstance().getContext().getPackageName(), rewriter);
    }
}
