/*
 * Opens the mail compose screen for a conversation once a login check reports back, and handles a
 * failed check. On success it picks the account to compose from, navigates to the compose page and
 * then dismisses the loading dialog. On failure it logs the error, dismisses the dialog, and then
 * either starts the login flow or shows the error. Both callbacks do nothing while a given
 * activity is no longer valid.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.alimei.mail.account.MultiMailManager;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.wukong.im.Conversation;

class ConversationComposeListener implements ApiEventListener {
    final Context context;
    final DingtalkBaseActivity activity;
    final Conversation conversation;

    ConversationComposeListener(DingtalkBaseActivity activity, Context context, Conversation conversation) {
        this.activity = activity;
        this.context = context;
        this.conversation = conversation;
    }

    @Override
    public final void onException(final String s, final String s1) {
        // Work goes ahead when there is no activity at all, or when the activity still passes the
        // validity check.
        if (activity == null || DisplayUtils.isActivityValid(activity)) {
            LogUtil.error("navToWriteMail, conversation, checkLogin", s, s1);
            if (activity != null) {
                activity.dismissLoadingDialog();
                // When both codes equal the same marker string, the login screen opens instead of
                // an error message.
                if ("_#DINGTALK#_1234".equals(s) && "_#DINGTALK#_1234".equals(s1)) {
                    MailNavigator.startLogin(activity, 0, true);
                    return;
                }
                // Code "2016" is skipped on purpose, so no message is shown for it.
                if (!"2016".equals(s)) {
                    activity.runOnUiThread(new Runnable() {
                        public final void run() {
                            DisplayUtils.showErrorMessage(s, s1);
                        }
                    });
                }
            }
        }
    }

    @Override
    public final void onProgress(Object o, int i) {
    }

    @Override
    public final void onDataReceived(Object o) {
        if (activity == null || DisplayUtils.isActivityValid(activity)) {
            MultiMailManager.a();
            String originalAccount = MultiMailManager.r();
            // The manager's own account wins only when it is non-empty and differs from
            // MailNavigator's. If it is empty or the same name, MailNavigator's account name is
            // used.
            String accountName = TextUtils.isEmpty(originalAccount) || TextUtils.equals(MailNavigator.getAccountName(), originalAccount) ?
                    MailNavigator.getAccountName() : originalAccount;
            ((Navigator) Doraemon.getArtifact("NAVIGATOR"))
                    .from(context).to("https://qr.dingtalk.com/mail/compose.html", AppContextHolder.getInstance().
                    getContext().getPackageName(), new ComposeNavigateCallback(ConversationComposeListener.this, accountName));
            if (activity != null) {
                activity.dismissLoadingDialog();
            }
        }
    }
}
