/*
 * After a successful login check, opens the participant page with only a mail id and a meeting
 * flag, which ParticipantIdIntentRewriter copies into the intent. A failed check is only logged.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

final class NavToParticipantListener implements ApiEventListener {
    final Context context;
    final String mailId;
    final boolean isMeeting;
    final ApiEventListener listener = null;

    NavToParticipantListener(final Context context, final String mailId, final boolean isMeeting) {
        this.context = context;
        this.mailId = mailId;
        this.isMeeting = isMeeting;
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
        // The data returned by the check is ignored; navigation depends only on the values given
        // to the constructor.
        navigator.from(this.context)
                .to("https://qr.dingtalk.com/mail/participant.html",
                        AppContextHolder.getInstance().getContext().getPackageName(),
                        new ParticipantIdIntentRewriter(this));
    }
}
