/*
 * Opens the compose screen for a new mail that carries chat messages from a conversation. It waits
 * for a login check and then for a SpaceInterface request. A failed login check may start the
 * login flow or show the error. Once the second request succeeds, it navigates with the
 * conversation and the message list and dismisses the loading dialog. Unlike
 * ConversationComposeListener, it does no activity-validity check.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.wukong.im.Conversation;

import java.io.Serializable;
import java.util.List;

class WriteMailWithMessagesListener implements ApiEventListener {
    final Context context;
    final Conversation conversation;
    /**
     * The list is later cast to Serializable for the intent extra, so it must be a serializable
     * implementation.
     */
    final List messages;
    final DingtalkBaseActivity activity;

    WriteMailWithMessagesListener(Context context, Conversation conversation, List messages, DingtalkBaseActivity activity) {
        this.context = context;
        this.conversation = conversation;
        this.messages = messages;
        this.activity = activity;
    }

    @Override
    public final void onException(final String s, final String s1) {
        LogUtil.error("navToWriteMail, messages, checkLogin, s1", s, s1);
        // Nothing is dismissed or shown when there is no activity; the error is only logged.
        if (activity != null) {
            activity.dismissLoadingDialog();
            // When both codes equal the same marker string, the login screen opens, here with
            // false as its last argument, and no error is shown.
            if ("_#DINGTALK#_1234".equals(s) && "_#DINGTALK#_1234".equals(s1)) {
                MailNavigator.startLogin(activity, 0, false);
                return;
            }
            // Code "2016" ends the handling quietly, without an error message.
            if (!"2016".equals(s)) {
                activity.runOnUiThread(new Runnable() {
                    public final void run() {
                        DisplayUtils.showErrorMessage(s, s1);
                    }
                });
            }
        }
    }

    @Override
    public final void onProgress(Object o, int i) {
    }

    @Override
    public final void onDataReceived(Object o) {
        // Navigation waits for a second asynchronous request. If that request fails, the error is
        // logged, the loading dialog is dismissed and the error message is shown.
        SpaceInterface.u().a(new MailTicketCallback<Void>() {
            @Override
            public final void onProgress(Object o, int i) {

            }

            @Override
            public final void onException(final String s, final String s1) {
                LogUtil.error("navToWriteMail, messages, ticket, s1", s, s1);
                if (activity != null) {
                    // Unlike the login failure, this path has no special codes: every error is
                    // shown when an activity exists.
                    activity.dismissLoadingDialog();
                    activity.runOnUiThread(new Runnable() {
                        public final void run() {
                            DisplayUtils.showErrorMessage(s, s1);
                        }
                    });
                }
            }

            @Override
            public final void onSuccess(Void aVoid) {
                ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context)
                        .to("https://qr.dingtalk.com/mail/compose.html", AppContextHolder.getInstance().getContext().getPackageName(),
                                new IntentRewriter() {
                                    @Override
                                    public final Intent onIntentRewrite(Intent intent) {
                                        intent.putExtra("from_within_app", true);
                                        intent.setAction("com.alibaba.alimei.intent.action.NEW_MAIL");
                                        intent.setPackage(AppContextHolder.getInstance().getContext().getPackageName());
                                        // setFlags replaces any flags the navigator already put on
                                        // the intent, leaving only NEW_TASK.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("account_name", MailNavigator.getAccountName());
                                        intent.putExtra("conversation", conversation);
                                        // The cast throws ClassCastException if the list does not
                                        // implement Serializable.
                                        intent.putExtra("mail_message_list", (Serializable) messages);
                                        return intent;
                                    }
                                });
                // The dialog is dismissed only after navigation has been requested.
                if (activity != null) {
                    activity.dismissLoadingDialog();
                }
            }

            @Override
            public final void onDataReceived(Object o) {
                // onDataReceived is routed into onSuccess through a cast to Void, so it works for
                // null and throws for any other object.
                onSuccess((Void)o);
            }
        });
    }
}
