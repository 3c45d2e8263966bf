package unnamed;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

/**
 * The name of one of the user's organisations.
 */
public final class OrgNameResolver {

    /** The name of the org among the user's employments, or null when the user is not in it. */
    public static String getOrgName(long orgId) {
        UserProfileExtensionObject profile = ContactInterface.getInstance().getCurrentUserProfileExtension();
        if (profile == null || profile.orgEmployees == null) {
            return null;
        }
        for (OrgEmployeeExtensionObject employee : profile.orgEmployees) {
            if (employee != null && employee.orgId == orgId) {
                return employee.orgName;
            }
        }
        return null;
    }
}
