package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;

/**
 * One member's place on the conference screen.
 */
public class MemberNode {
    public final ConfMember member;

    public MemberNode(ConfMember member) {
        this.member = member;
    }
}
