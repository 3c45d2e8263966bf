/*
 * Opens the detail page of one mail, named by its server id, once a check succeeds. It notifies an
 * optional outer listener first, invalidates the cached copy of the mail, and then navigates with
 * the mail id, the account and, when present, the conversation. Errors are logged and handed on to
 * the outer listener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.wukong.im.Conversation;

class MailDetailListener implements ApiEventListener {
    final Context context;
    final Conversation conversation;

    final ApiEventListener listener;
    final String mailId;

    MailDetailListener(ApiEventListener listener, String serverId, Context context, Conversation conversation) {
        this.listener = listener;
        this.mailId = serverId;
        this.context = context;
        this.conversation = conversation;
    }

    @Override
    public final void onException(String s, String s1) {
        LogUtil.error("navToDetail", s, s1);
        if (listener != null) {
            // Passes the error codes on unchanged, so the caller sees the same failure.
            listener.onException(s, s1);
        }
    }

    @Override
    public final void onProgress(Object o, int i) {
    }

    @Override
    public final void onDataReceived(Object o) {
        if (listener != null) {
            // The outer listener gets null, not the received object.
            listener.onDataReceived(null);
        }
        // The cache entry is dropped before navigating, so the detail screen does not reuse a
        // stale copy of this mail.
        MailCacheManager.invalidate(mailId);
        ((Navigator) Doraemon.getArtifact("NAVIGATOR"))
                .from(context).to("https://qr.dingtalk.com/mail/detail.html",
                AppContextHolder.getInstance().getContext().getPackageName(),
                new IntentRewriter() {
                    @Override
                    public final Intent onIntentRewrite(Intent intent) {
                        // NEW_TASK lets the activity start even when the context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("mail_id", mailId);
                        intent.putExtra("account_name", MailNavigator.getAccountName());
                        // The conversation extra is added only when one was given. Without it the
                        // screen gets only the id and the account.
                        if (conversation != null) {
                            intent.putExtra("conversation", conversation);
                        }
                        return intent;
                    }
                });
    }
}
