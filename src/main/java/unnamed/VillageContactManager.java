/*
 * Tells whether the signed-in user's employee record in an org marks that org as a village org.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;

/** Village (resident) contacts: whether an org of the signed-in user is a village org. */
public final class VillageContactManager {
    private static final VillageContactManager INSTANCE = new VillageContactManager();

    public static VillageContactManager getInstance() {
        return INSTANCE;
    }

    public static boolean isVillageOrg(long orgId) {
        // A missing employee record, org detail or settings object gives false instead of an
        // exception.
        OrgEmployeeExtensionObject employee = OrgManageHelper.findOrgEmployee(UserEngineInterface.getInstance().getCurrentUserProfile(), orgId);
        return employee != null && employee.orgDetail != null && employee.orgDetail.settingsObject != null
                && employee.orgDetail.settingsObject.villageOrg;
    }
}
