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

    private static final String SPEAKER_PERMISSION = "dingtalk_speaker_permission";

    private static boolean isActive(ConfMember member) {
        return member != null && member.getAttendState() == ConfMember.AttendState.Active;
    }

    /** A member in the conference can be pinned while others are there to list after it. */
    public static boolean canSticky(IConfSession session, ConfMember member) {
        return session != null && isActive(member) && countMembers(session) > 1;
    }

    /** Everyone can be made to watch a member who is in the conference. */
    public static boolean canFocusAll(IConfSession session, ConfMember member) {
        return session != null && isActive(member);
    }

    /** The member asked to speak and the host has not answered yet. */
    public static boolean isApplyingSpeak(ConfMember member) {
        PermissionInfo info = member == null ? null : member.getPermissionInfo(SPEAKER_PERMISSION);
        return info != null && !info.isGranted() && info.requestId != null;
    }

    /** The members whose request for the permission waits for the host. */
    public static java.util.List<ConfMember> getApplyingMembers(IConfSession session, String permission) {
        return session == null ? null : session.getMemberList(member -> {
            PermissionInfo info = member.getPermissionInfo(permission);
            return info != null && !info.isGranted() && info.requestId != null;
        });
    }

    /** Hosting can go to another member who is in the conference and is not the host already. */
    public static boolean canTransferHost(IConfSession session, ConfMember member) {
        return session != null && isActive(member) && !member.isSelf() && !member.isHost(true);
    }

    public static boolean isSipDevice(ConfMember member) {
        return member != null && "sip".equals(member.getAgent().deviceType);
    }

    /** A member who is not in the conference can be called again while the local member is in it. */
    public static boolean canRecall(IConfSession session, ConfMember member) {
        return session != null && member != null && !isActive(member) && isActive(session.getSelf());
    }

    /** A user who is not in the conference can be called by phone; a room device has no phone. */
    public static boolean canPstnCall(IConfSession session, ConfMember member) {
        return canRecall(session, member) && !isSipDevice(member) && NumberParser.parseLong(member.getUid(), 0L) > 0;
    }
}
