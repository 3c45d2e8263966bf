/*
 * Once a login check succeeds, opens the session page through the shared navigator.
 * SessionIntentRewriter copies the account, mail cid, subject, folder and item count from this
 * object into the intent. A failed check is only logged with its code and message, so nothing
 * opens and no caller is told.
 */
package unnamed;

import android.content.Context;

import com.alibaba.alimei.sdk.model.FolderModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

final class NavToSessionListener implements ApiEventListener {
    final Context context;
    final String accountName;
    final String mailCid;
    final String mailSubject;
    final FolderModel folder;
    /**
     * Passed through unchanged as an int extra; this class does not check its range.
     */
    final int sessionItemCount;
    final ApiEventListener listener = null;

    NavToSessionListener(final Context context, final String accountName,
                         final String mailCid, final String mailSubject,
                         final FolderModel folder, final int sessionItemCount) {
        this.context = context;
        this.accountName = accountName;
        this.mailCid = mailCid;
        this.mailSubject = mailSubject;
        this.folder = folder;
        this.sessionItemCount = sessionItemCount;
    }

    @Override
    public final void onException(final String code, final String msg) {
        LogUtil.log("navToSession", code, msg);
    }

    @Override
    public void onProgress(Object o, int progress) {
    }

    @Override
    public final void onDataReceived(final Object data) {
        final Navigator navigator = (Navigator)Doraemon.getArtifact("NAVIGATOR");
        // The check's data is ignored; only the constructor values reach the page.
        navigator.from(this.context)
                .to("https://qr.dingtalk.com/mail/session.html",
                        AppContextHolder.getInstance().getContext().getPackageName(),
                        new SessionIntentRewriter(this));
    }
}
