package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.user.model.OrgInviteObject;

/** Reads an org's invite info. */
public final class InviteInfoUtils {
    static final String INVITE_PAGE = "https://h5.dingtalk.com/invite/index.html";

    private InviteInfoUtils() {
    }

    /** An invite with a red-packet link. */
    public static boolean isRedPacketInvite(OrgInviteObject info) {
        return info != null && (!TextUtils.isEmpty(info.redPacketInviteUrl) || !TextUtils.isEmpty(info.antWxRedPacketInviteUrl));
    }

    /** The invite page that shows the org's logo. */
    public static String buildInviteLink(String logo) {
        return Uri.parse(INVITE_PAGE).buildUpon().appendQueryParameter("logo", logo).build().toString();
    }
}
