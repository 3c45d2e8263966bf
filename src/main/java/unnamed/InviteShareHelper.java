package unnamed;

import com.alibaba.laiwang.tide.share.business.ShareInfo;
import com.alibaba.laiwang.tide.share.business.ShareService;

/**
 * The invite's share contents: the plain invite (shared inside the app) and the red-packet invite (shared to
 * WeChat; the same object as the plain invite when the org has no red packet).
 */
public final class InviteShareHelper {
    public ShareInfo shareInfo = new ShareInfo();
    public ShareInfo redPacketShareInfo = new ShareInfo();
    public final ShareService shareService = new ShareService();

    public ShareInfo getWeixinShareInfo() {
        return redPacketShareInfo;
    }

    public ShareInfo getInAppShareInfo() {
        return shareInfo;
    }
}
