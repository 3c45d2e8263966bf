/*
 * Handles a tap on a mail notification once a check succeeds. It drops the cached mail, then goes
 * one of two ways. When the account value passes the mail-URL check, it opens that mail's detail
 * page. Otherwise it may switch to the named account and opens the mail list instead. Every
 * navigation adds NEW_TASK, and errors are only logged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.alimei.mail.account.MultiMailManager;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;

class NotificationDetailListener implements ApiEventListener {
    final Context context;
    final String account;
    final String mailId;

    final ApiEventListener listener;

    NotificationDetailListener(String serverId, String accountName, Context context) {
        this.listener = null;
        this.mailId = serverId;
        this.account = accountName;
        this.context = context;
    }

    @Override
    public final void onException(String s, String s1) {
        LogUtil.error("navToDetailForNotification", s, s1);
    }

    @Override
    public final void onProgress(Object o, int i) {
    }

    @Override
    public final void onDataReceived(Object o) {
        // The cache entry is invalidated on both paths, even when only the list screen opens.
        MailCacheManager.invalidate(mailId);
        // Here the account string is passed to the detail screen as the account name unchanged.
        if (AccountChecks.isMailUrl(account)) {
            ((Navigator) Doraemon.getArtifact("NAVIGATOR"))
                    .from(context).to("https://qr.dingtalk.com/mail/detail.html",
                    AppContextHolder.getInstance().getContext().getPackageName(),
                    new IntentRewriter() {
                        @Override
                        public final Intent onIntentRewrite(Intent intent) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("mail_id", mailId);
                            intent.putExtra("account_name", account);
                            return intent;
                        }
                    });
        } else {
            // This local is only used to lower-case the account and switch to it; the list intent
            // carries no account.
            String accountName;

            // An empty or null account skips the switch, so the list opens with whichever account
            // is current.
            if (!TextUtils.isEmpty(account)) {
                accountName = account.toLowerCase();
                // The lower-cased name is switched to only if it passes the address check;
                // otherwise the current account stays.
                if (AccountChecks.isAccountAddress(accountName)) {
                    MultiMailManager.a();
                    MultiMailManager.c(accountName);
                }
            }

            ((Navigator) Doraemon.getArtifact("NAVIGATOR"))
                    .from(context).to("https://qr.dingtalk.com/mail/list.html",
                    AppContextHolder.getInstance().getContext().getPackageName(),
                    new IntentRewriter() {
                        @Override
                        public final Intent onIntentRewrite(Intent intent) {
                            // NEW_TASK is needed because a notification's context may not be an
                            // Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            return intent;
                        }
                    });
        }
    }
}
