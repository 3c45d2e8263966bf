/*
 * Turns the host's answer to a raise-hand notification into a permission change. Both buttons go
 * through answer, which looks up the requester by uid among the session's members and sets the
 * speaker permission to granted or refused.
 */
package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.webconf.meetclub.page.running.notification.MeetClubNotification;
import com.alibaba.android.webconf.meetclub.page.running.notification.MeetClubNotificationHandler;

/**
 * A member (uid in the notification's content) asks to speak: accepting grants the member the speaker
 * permission, declining refuses it.
 */
public class RaiseHandRequestHandler implements MeetClubNotificationHandler<MeetClubNotification> {
    private final IConfSession session;

    public RaiseHandRequestHandler(IConfSession session) {
        this.session = session;
    }

    @Override
    public void onPositive(MeetClubNotification notification) {
        answer(notification, true);
    }

    @Override
    public void onNegative(MeetClubNotification notification) {
        answer(notification, false);
    }

    private void answer(MeetClubNotification notification, boolean granted) {
        for (ConfMember member : session.getMembers()) {
            // Members with a null uid are skipped. Every member whose uid matches gets the
            // permission, and nothing happens when none matches.
            if (member.getUid() != null && member.getUid().equals(notification.content)) {
                session.setPermission(member, new PermissionInfo("speaker_permission", granted));
            }
        }
    }
}
