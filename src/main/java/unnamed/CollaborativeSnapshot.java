package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;

/**
 * The collaborative view at one moment: the member who leads it.
 */
public class CollaborativeSnapshot {
    public final ConfMember member;

    public CollaborativeSnapshot(ConfMember member) {
        this.member = member;
    }

    public ConfMember getMember() {
        return member;
    }
}
