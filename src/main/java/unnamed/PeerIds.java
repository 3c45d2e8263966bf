package unnamed;

import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.mcslive.LiveMember;

/**
 * The peer id a link-mic client's user has in the conference.
 */
public final class PeerIds {

    /** The client's own member uid; empty without a client or before it joined. */
    public static String getPeerId(ILinkMicClientInterface client) {
        LiveMember self = client == null ? null : client.getSelf();
        return self == null ? "" : self.getUid();
    }
}
