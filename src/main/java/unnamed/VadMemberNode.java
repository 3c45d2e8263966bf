package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * The camera node of the member whose voice the session's detector hears, with the source that detected it.
 */
public class VadMemberNode extends MemberNode {
    private final String source;

    public VadMemberNode(IConfSession session, ConfMember member, String source) {
        super(member);
        this.source = source;
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && other instanceof VadMemberNode
                && java.util.Objects.equals(((VadMemberNode) other).source, source);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
