/*
 * Opens the compose page after a login check. Unlike the other compose listeners, it reports both
 * outcomes to an optional caller listener. On success the caller is told first, with null data,
 * and only then does navigation start, so that callback says nothing about whether the page
 * opened. The rewriter copies the extras, subject and recipient from this object.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

final class NavToWriteMailSpecialListener implements ApiEventListener {
    final String subject;
    final String address;
    final Context context;
    final String displayName;
    /**
     * Copied into the intent before the fixed keys are set, so any extra that shares a key with
     * them is overwritten.
     */
    final Bundle extras;
    final ApiEventListener listener;

    NavToWriteMailSpecialListener(final ApiEventListener listener, final Context context,
                                  final Bundle extras, final String subject,
                                  final String address, final String displayName) {
        this.listener = listener;
        this.context = context;
        this.extras = extras;
        this.subject = subject;
        this.address = address;
        this.displayName = displayName;
    }

    @Override
    public final void onException(final String code, final String msg) {
        LogUtil.log("navToWriteMail, special, person, checkLogin", code, msg);
        if (this.listener != null) {
            this.listener.onException(code, msg);
        }
    }

    @Override
    public void onProgress(Object o, int progress) {

    }

    @Override
    public final void onDataReceived(final Object data) {
        if (this.listener != null) {
            // null is passed here, not the data returned by the check.
            this.listener.onDataReceived(null);
        }
        final Navigator navigator = (Navigator)Doraemon.getArtifact("NAVIGATOR");
        navigator.from(this.context)
                .to("https://qr.dingtalk.com/mail/compose.html",
                        AppContextHolder.getInstance().getContext().getPackageName(),
                        new WriteMailSpecialIntentRewriter(this));
    }
}
