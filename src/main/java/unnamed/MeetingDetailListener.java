/*
 * Opens the meeting detail page for a mail once a check succeeds, passing the mail's server id; a
 * failure is only logged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;

class MeetingDetailListener implements ApiEventListener {
    final Context context;
    final String mailId;

    /**
     * This field is always null, since the only constructor sets it that way.
     */
    final ApiEventListener listener;

    MeetingDetailListener(Context context, String serverId) {
        this.listener = null;
        this.context = context;
        this.mailId = serverId;
    }

    @Override
    public final void onException(String s, String s1) {
        LogUtil.error("navToMeetingDetail", s, s1);
    }

    @Override
    public final void onProgress(Object o, int i) {
    }

    @Override
    public final void onDataReceived(Object o) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR"))
                .from(context).to("https://qr.dingtalk.com/mail/meetingdetail.html",
                AppContextHolder.getInstance().getContext().getPackageName(),
                new IntentRewriter() {
                    @Override
                    public final Intent onIntentRewrite(Intent intent) {
                        intent.putExtra("mail_id", mailId);
                        // CLEAR_TOP brings an existing instance to the top of the task instead of
                        // stacking a new one above older screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        return intent;
                    }
                });
    }
}
