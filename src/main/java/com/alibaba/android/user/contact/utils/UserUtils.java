package com.alibaba.android.user.contact.utils;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.ExceptionConfigStore;

/** Helpers of the user module. */
public final class UserUtils {

    private UserUtils() {
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            AppContextHolder.getInstance().getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The join-conference entry on the login screen, a remote switch (off by default). */
    public static boolean isConfEntryEnabled() {
        return ExceptionConfigStore.getInstance().getBoolean("login_conf_entry_android", false);
    }

    /** Sharing the org invite outside the app is restricted (a remote switch, off by default). */
    public static boolean isShareRestricted() {
        return ExceptionConfigStore.getInstance().getBoolean("org_invite_share_restricted_android", false);
    }

    /** The employee record of the org among the given ones; null when there is none. */
    public static OrgEmployeeExtensionObject findOrgEmployee(List<OrgEmployeeExtensionObject> employees, long orgId) {
        if (employees != null) {
            for (OrgEmployeeExtensionObject employee : employees) {
                if (employee != null && employee.orgId == orgId) {
                    return employee;
                }
            }
        }
        return null;
    }

    public static OrgEmployeeExtensionObject a(List<OrgEmployeeExtensionObject> employees, long orgId) {
        return findOrgEmployee(employees, orgId);
    }

    /** The set-boss page of the org. */
    public static String g(long orgId) {
        return "https://qr.dingtalk.com/page/set_boss.html?orgId=" + orgId;
    }

    /** Whether the signed-in user's org is registered in mainland China. */
    public static boolean isOrgNationCN(long orgId) {
        OrgEmployeeExtensionObject employee = findOrgEmployee(profileEmployees(), orgId);
        return employee != null && employee.orgDetail != null && "CN".equalsIgnoreCase(employee.orgDetail.nationCode);
    }

    /** The org page's url with the org's corp id, when the user's employee record of the org holds one. */
    public static String buildOrgUrl(String url, long orgId) {
        OrgEmployeeExtensionObject employee = findOrgEmployee(profileEmployees(), orgId);
        if (url == null || employee == null || TextUtils.isEmpty(employee.corpId)) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("corpId", employee.corpId).build().toString();
    }

    private static List<OrgEmployeeExtensionObject> profileEmployees() {
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject profile = UserEngineInterface.getInstance().getCurrentUserProfile();
        return profile != null ? profile.orgEmployees : null;
    }
}
