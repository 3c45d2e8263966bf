package unnamed;

import android.text.TextUtils;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.ControlService;
import com.alibaba.android.mozisdk.utils.DDCallback;

/**
 * The host's actions on a conference member, sent through the session's control service; a refused action shows
 * the server's reason.
 */
public final class ViewActionHelper {
    private ViewActionHelper() {
    }

    public static void transferHost(IConfSession session, ConfMember member) {
        ControlService control = session == null || member == null ? null : session.getAPI(ControlService.class);
        if (control != null) {
            control.transferHost(member.getAgent(), new NotifyOnFail());
        }
    }

    /** Hands the password a SIP room device asks for to that device; an empty one answers without a password. */
    public static void submitPassword(String password, String confId, ConfMember member) {
        IConfSession session = ConfEngine.getInstance().getCurrentSession();
        ControlService control = session == null || member == null ? null : session.getAPI(ControlService.class);
        if (control != null && TextUtils.equals(confId, session.getConfId())) {
            control.sendSipPassword(confId, member.getAgent(), password, new NotifyOnFail());
        }
    }

    static class NotifyOnFail implements DDCallback<Object> {
        @Override
        public void onSuccess(Object result) {
        }

        @Override
        public void onFail(ErrorInfo error) {
            if (error != null) {
                NotifyManager.getInstance().commonNotify(error.reason);
            }
        }
    }

    /** Opens or closes the local member's microphone. */
    public static void toggleSelfMic(IConfSession session) {
        if (session != null) {
            session.muteAudio(session.isMicOpen());
        }
    }

    /** Mutes a member whose microphone is open, else asks the member to unmute. */
    public static void toggleMemberMic(IConfSession session, ConfMember member) {
        ControlService control = session == null || member == null ? null : session.getAPI(ControlService.class);
        if (control != null) {
            control.muteMember(member.getAgent(), member.isMicOpen(), new NotifyOnFail());
        }
    }

    public static void removeMember(android.content.Context context, IConfSession session, ConfMember member) {
        ControlService control = session == null || member == null ? null : session.getAPI(ControlService.class);
        if (control != null) {
            control.removeMember(member.getAgent(), new NotifyOnFail());
        }
    }

    /** Pins the member first in everyone's member list, or takes the pin away. */
    public static void setSticky(IConfSession session, ConfMember member, boolean sticky) {
        ControlService control = session == null || member == null ? null : session.getAPI(ControlService.class);
        if (control != null) {
            control.updateConfExtensionNoAuth(StickyHelper.KEY, sticky ? member.getUid() : "", new NotifyOnFail());
        }
    }
}
