package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * The node a session focuses when nothing is commanded: the member who shares a screen, if any.
 */
public final class FocusNodeFinder {
    private FocusNodeFinder() {
    }

    public static MemberNode findFocus(IConfSession session) {
        if (session == null) {
            return null;
        }
        ConfMember sharing = session.getMember(member -> member != null
                && member.getPublishState() == ConfMember.PublishState.ScreenPublished
                && member.getAttendState() == ConfMember.AttendState.Active);
        return MemberNodeSelector.select(session, sharing, new DefaultMemberNodePriority());
    }
}
