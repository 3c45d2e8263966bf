package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;

/**
 * A node that the remote focus names but that speaker mode does not show as its focus.
 */
public class NonFocusableMemberNode extends MemberNode {
    public NonFocusableMemberNode(ConfMember member, String type) {
        super(member, type);
    }
}
