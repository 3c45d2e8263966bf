package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;

/**
 * A shared document's place on the conference screen: the member who shares it and its title.
 */
public class DocNode extends MemberNode {
    public final String title;

    public DocNode(ConfMember member, String title) {
        super(member, "doc");
        this.title = title;
    }
}
