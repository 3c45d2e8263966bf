/*
 * After a successful login check, opens the compose page with a URI as the intent data, set by
 * WriteMailUriIntentRewriter. A failed check logs only its message.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

final class NavToWriteMailUriListener implements ApiEventListener {
    final Context context;
    final Uri uri;
    final ApiEventListener listener = null;

    NavToWriteMailUriListener(final Context context, final Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final void onException(final String code, final String msg) {
        // The error code is dropped; only msg is logged.
        LogUtil.log("navToWriteMail, checkLogin, reason", msg);
    }

    @Override
    public void onProgress(Object o, int progress) {
    }

    @Override
    public final void onDataReceived(final Object data) {
        final Navigator navigator = (Navigator)Doraemon.getArtifact("NAVIGATOR");
        // Unlike the other compose navigations, the rewriter for this one sets no task flag on the
        // intent.
        navigator.from(this.context)
                .to("https://qr.dingtalk.com/mail/compose.html",
                        AppContextHolder.getInstance().getContext().getPackageName(),
                        new WriteMailUriIntentRewriter(this));
    }
}
