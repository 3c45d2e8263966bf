package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * The line under a member's name in the member menu: the member's role in the conference, if any.
 */
public final class MemberSubtitleHelper {
    private MemberSubtitleHelper() {
    }

    public static String getSubtitle(IConfSession session, ConfMember member) {
        if (member == null) {
            return null;
        }
        if (member.isHost(true)) {
            return AppContextHolder.getStringRes(R.string.dt_conf_member_host);
        }
        if (member.isCohost()) {
            return AppContextHolder.getStringRes(R.string.dt_conf_member_cohost);
        }
        return null;
    }
}
