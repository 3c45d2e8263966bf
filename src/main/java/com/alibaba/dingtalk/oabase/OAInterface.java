// Stand-in for the maker's office-apps module, as its plugin base class: an org's corp id comes from the signed-in
// user's profile.
package com.alibaba.dingtalk.oabase;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.user.contact.utils.UserUtils;
import com.alibaba.dingtalk.oabase.models.MicroAPPObject;

import unnamed.PluginManager;

public class OAInterface {

    private static final OAInterface BASE = new OAInterface();

    /** The plugin registered for this module, or this base when the registry has none. */
    public static OAInterface getInterfaceImpl() {
        OAInterface plugin = PluginManager.getInstance().getPlugin(OAInterface.class);
        return plugin != null ? plugin : BASE;
    }

    public static OAInterface q() {
        return getInterfaceImpl();
    }

    public static OAInterface getInstance() {
        return getInterfaceImpl();
    }

    /** The micro app of that id, as the office-apps module knows it; none is known here. */
    public MicroAPPObject getMicroApp(String appId, String timestamp) {
        return null;
    }

    /** The corp id of the org in the signed-in user's profile; null when the user is not in that org. */
    public String b(long orgId) {
        UserProfileExtensionObject profile = UserEngineInterface.getInstance().getCurrentUserProfile();
        OrgEmployeeExtensionObject employee = UserUtils.findOrgEmployee(profile == null ? null : profile.orgEmployees, orgId);
        return employee == null ? null : employee.corpId;
    }
}
