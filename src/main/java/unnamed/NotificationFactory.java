/*
 * Builds in-meeting notifications through static factory methods; the speaker notice is tagged
 * with the fixed type key "speaker_permission".
 */
package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.webconf.meetclub.page.running.notification.MeetClubNotification;

/**
 * Makes the in-meeting notifications.
 */
public final class NotificationFactory {
    private NotificationFactory() {
    }

    /** The notice that the local member may now speak. */
    public static MeetClubNotification createSpeakerNotification(IConfSession session) {
        MeetClubNotification notification = new MeetClubNotification("speaker_permission");
        notification.title = AppContextHolder.getString(R.string.dt_conf_speaker_permission_granted);
        // The content holds the session's conference id, and unread is set to true when the notice
        // is built.
        notification.content = session.getConfId();
        notification.unread = true;
        return notification;
    }
}
