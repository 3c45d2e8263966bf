// Stand-in for the maker's contact module interface, as its plugin base class (the registry builds its subclass): with
// no contact module present it looks no one up, answers the signed-in user's org from the kept profile and reads its
// switches from the config store.
package com.alibaba.android.dingtalk.userbase;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.userbase.model.DataSourceEnum;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.PersonStatusObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.List;

import unnamed.PluginManager;

@SuppressWarnings("rawtypes")
public class ContactInterface {

    /** The error code that the lookups of this base give: there is no contact module to ask. */
    public static final String ERROR_NO_CONTACT_MODULE = "no_contact_module";

    private static final ContactInterface BASE = new ContactInterface();

    /** The plugin registered for this module, or this base when the registry has none. */
    public static ContactInterface getInstance() {
        ContactInterface plugin = PluginManager.getInstance().getPlugin(ContactInterface.class);
        return plugin != null ? plugin : BASE;
    }

    public static ContactInterface a() {
        return getInstance();
    }

    public static boolean isHomePlusEnabled(boolean defaultValue) {
        return defaultValue;
    }

    /** Whether the current user is an in-house user; no user is known here. */
    public boolean a(boolean useCache) {
        return false;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBoolean(key, defaultValue);
    }

    public boolean getBooleanConfig(String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBoolean(key, defaultValue);
    }

    public boolean isModuleSwitchOn(String module, String key) {
        return GaeaConfigInterface.getInstance().getBoolean(module, key, false);
    }

    public boolean isContactEnabled() {
        return false;
    }

    public boolean isContactFeatureEnabled() {
        return false;
    }

    public boolean isProfileV2Enabled() {
        return false;
    }

    public boolean isHomeTabHidden() {
        return false;
    }

    /** The signed-in user's current org, the first (main) one of the profile; 0 when no one or no org is there. */
    public long getCurrentOrgId() {
        UserProfileExtensionObject profile = getCurrentUserProfileExtension();
        return profile == null || profile.orgEmployees == null || profile.orgEmployees.isEmpty() ? 0L
                : profile.orgEmployees.get(0).orgId;
    }

    public UserProfileExtensionObject getCurrentUserProfileExtension() {
        return UserEngineInterface.getInstance().getCurrentUserProfile();
    }

    public String getDisplayName(UserProfileObject profile) {
        return profile == null ? null : profile.nick;
    }

    public void fetchUserProfile(long uid, ApiEventListener listener) {
        failLookup(listener);
    }

    public void getUserProfile(long uid, ApiEventListener listener) {
        failLookup(listener);
    }

    public void fetchUserProfiles(List<Long> uids, ApiEventListener listener) {
        failLookup(listener);
    }

    /** The same lookup; withCache would let cached profiles answer first. */
    public void fetchUserProfiles(List<Long> uids, ApiEventListener listener, boolean withCache) {
        fetchUserProfiles(uids, listener);
    }

    public void getUserProfilesByEmails(List<String> emails, ApiEventListener listener) {
        failLookup(listener);
    }

    public OrgEmployeeExtensionObject getCurrentOrgEmployee() {
        return null;
    }

    public OrgEmployeeExtensionObject getCurrentOrgEmployeeExtension() {
        return getCurrentOrgEmployee();
    }

    /** The person's first status; null when the profile has none. */
    public PersonStatusObject getPersonStatus(UserProfileExtensionObject profile) {
        if (profile == null || profile.personStatus == null || profile.personStatus.isEmpty()) {
            return null;
        }
        return profile.personStatus.get(0);
    }

    public void fetchDeviceLoginInfo(DataSourceEnum source, ApiEventListener listener) {
        failLookup(listener);
    }

    /** No contact module is here to report device changes, so there is nothing to listen to. */
    public void addDeviceStatusChangeListener(IDeviceStatusChangeListener listener) {
    }

    public void removeDeviceStatusChangeListener(IDeviceStatusChangeListener listener) {
    }

    public void showProfile(Activity activity, Bundle extras) {
    }

    public void showProfileByPhone(Activity activity, String phone, String stateCode, Bundle extras) {
    }

    public void showUserProfile(Activity activity, long uid, Bundle extras) {
    }

    private static void failLookup(ApiEventListener<?> listener) {
        if (listener != null) {
            listener.onException(ERROR_NO_CONTACT_MODULE, "no contact module");
        }
    }
}
