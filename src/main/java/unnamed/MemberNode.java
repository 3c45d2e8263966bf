/*
 * Pairs a conference member with a slot type string, "camera" unless one is given; two nodes match
 * only for the same ConfMember object and an equal type.
 */
package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;

/**
 * One member's place on the conference screen: the member's "camera" or shared "screen".
 */
public class MemberNode {
    public final ConfMember member;
    private final String type;

    public MemberNode(ConfMember member) {
        this(member, "camera");
    }

    public MemberNode(ConfMember member, String type) {
        this.member = member;
        this.type = type;
    }

    public ConfMember getMember() {
        return member;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        // Members are compared by reference to match the identity hash in hashCode, so an equal
        // but distinct ConfMember object makes a different node.
        return other instanceof MemberNode && ((MemberNode) other).member == member
                && ((MemberNode) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(member) * 31 + type.hashCode();
    }
}
