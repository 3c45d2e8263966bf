package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.ControlService;

/**
 * Calls a member who is not in the conference (left or never answered) into it again.
 */
public final class RecallHelper {
    private RecallHelper() {
    }

    public static void recall(IConfSession session, ConfMember member) {
        ControlService control = session == null || member == null ? null : session.getAPI(ControlService.class);
        if (control != null) {
            control.recall(member.getAgent(), new ViewActionHelper.NotifyOnFail());
        }
    }
}
