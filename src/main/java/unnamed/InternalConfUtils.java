package unnamed;

import android.text.TextUtils;

import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * A conference is internal while its "orgId" extension names the organisation whose members alone may join.
 */
public final class InternalConfUtils {
    static final String ORG_ID = "orgId";

    private InternalConfUtils() {
    }

    public static boolean isInternalConf(IConfSession session) {
        return session != null && !TextUtils.isEmpty(session.getRemoteExtension().getValue(ORG_ID));
    }

    /** The name of the conference's organisation among the user's, or null. */
    public static String getOrgName(IConfSession session) {
        if (!isInternalConf(session)) {
            return null;
        }
        try {
            return OrgNameResolver.getOrgName(Long.parseLong(session.getRemoteExtension().getValue(ORG_ID)));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
