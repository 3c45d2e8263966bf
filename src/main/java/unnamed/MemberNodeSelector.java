package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.fragment.speaker.IMemberNodePriority;

/**
 * Picks the node that shows a member: the member's node while the member is in the session, none otherwise. A member
 * has one node here, so the priority has no choice to make.
 */
public final class MemberNodeSelector {
    private MemberNodeSelector() {
    }

    public static MemberNode select(IConfSession session, ConfMember member, IMemberNodePriority priority) {
        if (session == null || member == null || !session.getMembers().contains(member)) {
            return null;
        }
        return new MemberNode(member);
    }
}
