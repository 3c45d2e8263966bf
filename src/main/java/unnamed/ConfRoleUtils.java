package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * Roles of the local member in a conference.
 */
public final class ConfRoleUtils {
    private ConfRoleUtils() {
    }

    /** Whether the local member manages the conference: its host, or a co-host when co-hosts count. */
    public static boolean hasManagePermission(IConfSession session, boolean withCohost) {
        ConfMember self = session == null ? null : session.getSelf();
        if (self == null) {
            return false;
        }
        PermissionInfo cohost = self.getPermissionInfo("cohost");
        return self.isCreator() || (withCohost && cohost != null && cohost.isGranted());
    }
}
