package unnamed;

import com.alibaba.android.dingtalk.userbase.ContactInterface;

/**
 * The organisation the user is working in.
 */
public final class OrgSession {

    public static long getOrgId() {
        return ContactInterface.getInstance().getCurrentOrgId();
    }
}
