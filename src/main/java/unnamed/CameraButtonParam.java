package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

/** What the camera button is updated with: the session and the large node with its member. */
public class CameraButtonParam {
    public IConfSession confSession;
    public ConfMember member;
    public MemberNode memberNode;
}
