/*
 * After a successful login check, opens the participant page for a full mail detail model, which
 * ParticipantDetailIntentRewriter attaches to the intent. A failed check is only logged, and
 * nothing opens.
 */
package unnamed;

import android.content.Context;

import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

final class NavToParticipantDetailListener implements ApiEventListener {
    final Context context;
    final MailDetailModel detailModel;
    /**
     * Always false, since the constructor offers no way to set it.
     */
    final boolean isMeeting;
    final ApiEventListener listener = null;

    NavToParticipantDetailListener(final Context context, final MailDetailModel detailModel) {
        this.context = context;
        this.detailModel = detailModel;
        this.isMeeting = false;
    }

    @Override
    public final void onException(final String code, final String msg) {
        LogUtil.log("navToParticipant, checkLogin", code, msg);
    }

    @Override
    public void onProgress(Object o, int progress) {

    }

    @Override
    public final void onDataReceived(final Object data) {
        final Navigator navigator = (Navigator)Doraemon.getArtifact("NAVIGATOR");
        // NavToParticipantListener opens the same page but passes a mail id instead of a detail
        // model.
        navigator.from(this.context)
                .to("https://qr.dingtalk.com/mail/participant.html",
                        AppContextHolder.getInstance().getContext().getPackageName(),
                        new ParticipantDetailIntentRewriter(this));
    }
}
