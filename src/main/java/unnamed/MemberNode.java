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

    @Override
    public boolean equals(Object other) {
        return other instanceof MemberNode && ((MemberNode) other).member == member;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(member);
    }
}
