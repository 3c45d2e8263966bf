package com.alibaba.android.rimet.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

import unnamed.NumberParser;

/** Reads links: a query parameter (null for a link without one), and the org a link names. */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static String getQueryParameter(Uri uri, String key) {
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        try {
            return uri.getQueryParameter(key);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    /** The org id as given; without one, the signed-in user's org of that corp id; 0 when neither is known. */
    public static long parseOrgId(String orgId, String corpId) {
        long id = NumberParser.parseLong(orgId, 0L);
        if (id > 0 || TextUtils.isEmpty(corpId)) {
            return id;
        }
        UserProfileExtensionObject profile = UserEngineInterface.getInstance().getCurrentUserProfile();
        if (profile != null && profile.orgEmployees != null) {
            for (OrgEmployeeExtensionObject employee : profile.orgEmployees) {
                if (corpId.equals(employee.corpId)) {
                    return employee.orgId;
                }
            }
        }
        return 0L;
    }
}
