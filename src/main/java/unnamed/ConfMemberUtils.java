package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

/** Member counts of a conference. */
public final class ConfMemberUtils {
    private ConfMemberUtils() {
    }

    /** The members who are in the conference now (attend state Active). */
    public static int countMembers(IConfSession session) {
        return session == null ? 0 : session.getMemberList(member -> member.getAttendState() == ConfMember.AttendState.Active).size();
    }
}
