/*
 * After a successful login check, opens the compose page with one recipient that
 * WriteMailAddressIntentRewriter builds from address and displayName. A failed check is only
 * logged.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

final class NavToWriteMailAddressListener implements ApiEventListener {
    final Context context;
    final String address;
    /**
     * May be empty; the rewriter then derives a name from the address.
     */
    final String displayName;
    final ApiEventListener listener = null;

    NavToWriteMailAddressListener(final Context context, final String address, final String displayName) {
        this.context = context;
        this.address = address;
        this.displayName = displayName;
    }

    @Override
    public final void onException(final String code, final String msg) {
        LogUtil.log("navToWriteMail, checkLogin", code, msg);
    }

    @Override
    public void onProgress(Object o, int progress) {
    }

    @Override
    public final void onDataReceived(final Object data) {
        final Navigator navigator = (Navigator)Doraemon.getArtifact("NAVIGATOR");
        // The account for the new mail is looked up when the intent is rewritten, not stored here.
        navigator.from(this.context)
                .to("https://qr.dingtalk.com/mail/compose.html",
                        AppContextHolder.getInstance().getContext().getPackageName(),
                        new WriteMailAddressIntentRewriter(this));
    }
}
