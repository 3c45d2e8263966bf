/*
 * Opens the compose screen to edit a stored draft once a login check succeeds, passing the draft's
 * local id and the current account name; a failed check is only logged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;

class EditDraftListener implements ApiEventListener {
    final Context context;
    final long localId;
    final ApiEventListener listener;

    EditDraftListener(Context context, long localId) {
        // No listener is ever given here, so this field always stays null.
        listener = null;
        this.context = context;
        this.localId = localId;
    }

    @Override
    public final void onException(String s, String s1) {
        LogUtil.error("navToWriteMail, draft, checkLogin", s, s1);
    }

    @Override
    public final void onProgress(Object o, int i) {
    }

    @Override
    public final void onDataReceived(Object o) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context)
                .to("https://qr.dingtalk.com/mail/compose.html", AppContextHolder.getInstance().getContext().getPackageName(),
                        new IntentRewriter() {
                            @Override
                            public final Intent onIntentRewrite(Intent intent) {
                                // The flag, the action and the package tell the compose screen
                                // that the draft is being edited from inside the app.
                                intent.putExtra("from_within_app", true);
                                intent.setAction("com.alibaba.alimei.intent.action.EDIT_DRAFT");
                                // Setting the package limits the intent to components of the app's
                                // own package.
                                intent.setPackage(AppContextHolder.getInstance().getContext().getPackageName());
                                // The local id names the draft to open, and the account name comes
                                // from MailNavigator at the moment the intent is rewritten.
                                intent.putExtra("local_id", localId);
                                intent.putExtra("account_name", MailNavigator.getAccountName());
                                return intent;
                            }
                        });
    }
}
