/*
 * Runs after a login check and decides where a mail detail request goes. It resolves an account
 * name and logs it along with the current and received names. In the new detail mode it chooses
 * between the account login screen and MailNavigator.navToMailAccount. When the session is valid,
 * that choice is made on a worker thread and the login screen is posted to the UI thread. Outside
 * the new mode it goes straight to navToMailAccount; exceptions are logged and forwarded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.alimei.sdk.threadpool.ThreadPriority;
import com.alibaba.android.dingtalkbase.models.dos.mail.MailDo;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.im.Conversation;

final class MailDetailNavListener implements ApiEventListener {

    final ApiEventListener listener;

    final String accountName;

    final Context context;

    final Conversation conversation;

    final MailDo mailDo;

    final int mode;

    MailDetailNavListener(String accountName, Context context, Conversation conversation, MailDo mailDo, int mode, ApiEventListener listener) {
        this.accountName = accountName;
        this.context = context;
        this.conversation = conversation;
        this.mailDo = mailDo;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onProgress(Object data, int progress) {
    }

    @Override
    public final void onException(String code, String msg) {
        MailLogger.log("queryMailDetail, checkLogin:", code, msg);
        if (listener != null) {
            listener.onException(code, msg);
        }
    }

    @Override
    public final void onDataReceived(Object data) {
        // Fallback order is the account passed in, then MailNavigator.currentAccountName if that
        // is empty, then the default account if the result is invalid; an empty name with an
        // invalid current name ends on the default account.
        String tempMail = accountName;
        if (TextUtils.isEmpty(tempMail)) {
            tempMail = MailNavigator.currentAccountName;
        }

        if (MailAccountUtils.isInvalidAccount(tempMail)) {
            tempMail = MailAccountUtils.getDefaultAccount();
        }
        // Copied into a final local so the anonymous runnables below can capture the resolved
        // name.
        final String account = tempMail;
        MailLogger.log("MailNavigator",
                StringUtils2.join(
                        new String[] {
                                "account: ",
                                account,
                                ", mCurrentAccountName: ",
                                MailNavigator.currentAccountName,
                                ", receiverAccountName: ",
                                accountName
                        }));

        // 如果是新的跳转模式
        if (MailNavigator.isNewDetailMode) {
            if (SessionState.isValid()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The login screen is chosen only for an Activity context and a non-empty
                        // account that is neither unknown nor invalid; every other case goes to
                        // navToMailAccount with the wrapped listener.
                        if (context != null && context instanceof Activity && !TextUtils.isEmpty(account)
                                && !MailAccountState.isUnknownAccount(account)
                                && !MailAccountUtils.isInvalidAccount(account)) {
                            Activity activity = (Activity) context;
                            // This runnable executes on the thread pool, so starting the login
                            // screen is posted back to the main thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MailLogger.log("MailNavigator", StringUtils2.join(new String[] {"account: ", account, " not login"}));
                                    // The login screen receives the original accountName, not the
                                    // resolved account.
                                    MailNavigator.navToAccountLogin(context, accountName);
                                }
                            });
                        } else {
                            MailNavigator.navToMailAccount(context, conversation, account, mailDo, mode, listener);
                        }
                    }
                };
                // Runs on a NORMAL priority executor, so onDataReceived returns before either
                // branch is taken.
                ThreadPoolManager.getExecutor(ThreadPriority.NORMAL).start(runnable);
            } else {
                // Same test without the worker thread when the session is not valid; unlike the
                // branch above, no not-login message is logged.
                if (context != null && context instanceof Activity && !TextUtils.isEmpty(account)
                        && !MailAccountState.isUnknownAccount(account)
                        && !MailAccountUtils.isInvalidAccount(account)) {
                    Activity activity = (Activity) context;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MailNavigator.navToAccountLogin(context, accountName);
                        }
                    });
                } else {
                    MailNavigator.navToMailAccount(context, conversation, account, mailDo, mode, listener);
                }
            }
        } else {
            MailNavigator.navToMailAccount(context, conversation, account, mailDo, mode, listener);
        }
    }
}
