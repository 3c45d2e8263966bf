package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;

/** A large node that shows no member's own camera (for instance shared content); the camera button hides for it. */
public class SpecialMemberNode extends MemberNode {
    public SpecialMemberNode(ConfMember member, String type) {
        super(member, type);
    }
}
