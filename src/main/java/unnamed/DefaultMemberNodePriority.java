package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.teleconf.mozi.fragment.speaker.IMemberNodePriority;

/**
 * Ranks a member's node by what it shows: a shared screen first, then video, then none.
 */
public class DefaultMemberNodePriority implements IMemberNodePriority {
    @Override
    public int getNodePriority(MemberNode node) {
        if (node.member.getPublishState() == ConfMember.PublishState.ScreenPublished) {
            return 2;
        }
        return node.member.getPublishState() == ConfMember.PublishState.VideoPublished ? 1 : 0;
    }
}
