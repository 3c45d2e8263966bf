package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.object.McsUserInfo;

/**
 * What the incoming-call notice shows: the conference and the caller's name (the uid when the lookup failed).
 */
public class IncomingCallInfo {
    public final String confId;
    public final String callerName;

    private IncomingCallInfo(String confId, String callerName) {
        this.confId = confId;
        this.callerName = callerName;
    }

    public static IncomingCallInfo from(IConfSession session, McsUserInfo userInfo) {
        String name = userInfo != null && userInfo.nick != null ? userInfo.nick : session.getCaller();
        return new IncomingCallInfo(session.getConfId(), name);
    }
}
