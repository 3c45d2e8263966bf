package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;

/**
 * The collaborative view at one moment: the node of the member who leads it.
 */
public class CollaborativeSnapshot extends MemberNode {
    public CollaborativeSnapshot(ConfMember member) {
        super(member);
    }
}
