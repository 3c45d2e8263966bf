/*
 * Once the callback succeeds, opens the mail detail page for an EML file given by URL, with the
 * current account name; a failure is only logged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;

class EmlDetailListener implements ApiEventListener {
    final Context context;
    final String emlUrl;

    /**
     * This field is always null, since the only constructor sets it that way.
     */
    final ApiEventListener listener;

    EmlDetailListener(Context context, String emlUrl) {
        this.listener = null;
        this.context = context;
        this.emlUrl = emlUrl;
    }

    @Override
    public final void onException(String s, String s1) {
        LogUtil.error("navToDetail4Eml", s, s1);
    }

    @Override
    public final void onProgress(Object o, int i) {
    }

    @Override
    public final void onDataReceived(Object o) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR"))
                .from(context).to("https://qr.dingtalk.com/mail/detail.html",
                AppContextHolder.getInstance().getContext().getPackageName(),
                new IntentRewriter() {
                    @Override
                    public final Intent onIntentRewrite(Intent intent) {
                        // The detail screen reads the URL from the mail_eml_url extra instead of
                        // from a mail id.
                        intent.putExtra("mail_eml_url", emlUrl);
                        intent.putExtra("account_name", MailNavigator.getAccountName());
                        return intent;
                    }
                });
    }
}
