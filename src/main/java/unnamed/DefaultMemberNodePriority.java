package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.teleconf.mozi.fragment.speaker.IMemberNodePriority;

/**
 * Ranks nodes by what they show: a shared screen first, then a camera with video, then a camera without.
 */
public class DefaultMemberNodePriority implements IMemberNodePriority {
    @Override
    public int getNodePriority(MemberNode node) {
        if ("screen".equals(node.getType())) {
            return 2;
        }
        return node.member.getPublishState() == ConfMember.PublishState.VideoPublished ? 1 : 0;
    }
}
