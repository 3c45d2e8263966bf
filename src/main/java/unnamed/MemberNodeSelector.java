package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.fragment.speaker.IMemberNodePriority;

/**
 * Picks the node that shows a member, of highest priority among the member's camera and shared screen; none while
 * the member is not in the session.
 */
public final class MemberNodeSelector {
    private MemberNodeSelector() {
    }

    public static MemberNode select(IConfSession session, ConfMember member, IMemberNodePriority priority) {
        if (session == null || member == null || !session.getMembers().contains(member)) {
            return null;
        }
        MemberNode camera = new MemberNode(member, "camera");
        if (member.getPublishState() != ConfMember.PublishState.ScreenPublished) {
            return camera;
        }
        MemberNode screen = new MemberNode(member, "screen");
        return priority.getNodePriority(screen) >= priority.getNodePriority(camera) ? screen : camera;
    }

    /** How many of the session's members attend it now; 0 without a session. */
    public static int getMemberCount(IConfSession session) {
        int count = 0;
        if (session != null) {
            for (ConfMember member : session.getMembers()) {
                if (member.getAttendState() == ConfMember.AttendState.Active) {
                    count++;
                }
            }
        }
        return count;
    }
}
