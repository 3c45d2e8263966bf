/*
 * Waits for a login check and, once it succeeds, opens the mail-group participant page through the
 * shared navigator. It passes itself to MailGroupIntentRewriter, so the page receives the account,
 * address list, name, ding flag, optional snippet model and optional server id. A failed check is
 * only logged, so nothing opens and no caller is told. All values are fixed at construction, so
 * the page sees them as they were when the check started.
 */
package unnamed;

import android.content.Context;

import com.alibaba.alimei.sdk.model.MailSnippetModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

final class NavToMailGroupListener implements ApiEventListener {
    final Context context;
    final String accountName;
    final String addressList;
    final String mailName;
    final boolean dingAvailable;
    final MailSnippetModel simpleModel;
    /**
     * Decides whether serverId is attached to the intent at all.
     */
    final boolean hasServerId;
    final String serverId;
    final ApiEventListener listener = null;

    NavToMailGroupListener(final Context context, final String accountName,
                           final String addressList, final String mailName,
                           final boolean dingAvailable,
                           final MailSnippetModel simpleModel,
                           final boolean hasServerId, final String serverId
    ) {
        this.context = context;
        this.accountName = accountName;
        this.addressList = addressList;
        this.mailName = mailName;
        this.dingAvailable = dingAvailable;
        this.simpleModel = simpleModel;
        this.hasServerId = hasServerId;
        this.serverId = serverId;
    }

    @Override
    public final void onException(final String code, final String msg) {
        LogUtil.log("navToMailGroupParticipant, checkLogin", code, msg);
    }

    @Override
    public void onProgress(Object o, int progress) {

    }

    @Override
    public final void onDataReceived(final Object data) {
        LogUtil.log("navToMailGroupParticipant checkLogin success");
        final Navigator navigator = (Navigator)Doraemon.getArtifact("NAVIGATOR");
        // Navigation starts from the context given at construction, while the target package comes
        // from the application context.
        navigator.from(this.context)
                .to("https://qr.dingtalk.com/mail/maillist_participant.html",
                        AppContextHolder.getInstance().getContext().getPackageName(),
                        new MailGroupIntentRewriter(this));
    }
}
