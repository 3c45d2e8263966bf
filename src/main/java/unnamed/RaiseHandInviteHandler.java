package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.webconf.meetclub.page.running.notification.MeetClubNotification;
import com.alibaba.android.webconf.meetclub.page.running.notification.MeetClubNotificationHandler;

/**
 * The host invites the local member to speak: accepting turns the microphone on; declining keeps it off.
 */
public class RaiseHandInviteHandler implements MeetClubNotificationHandler<MeetClubNotification> {
    private final IConfSession session;

    public RaiseHandInviteHandler(IConfSession session) {
        this.session = session;
    }

    @Override
    public void onPositive(MeetClubNotification notification) {
        session.muteAudio(false);
    }

    @Override
    public void onNegative(MeetClubNotification notification) {
        session.muteAudio(true);
    }
}
