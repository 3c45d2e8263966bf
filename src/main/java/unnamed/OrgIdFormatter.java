package unnamed;

import android.net.Uri;

/** Pages by account or org: the password-reset page of an account, and an org's certification page. */
public final class OrgIdFormatter {
    private OrgIdFormatter() {
    }

    public static String buildUrl(String mobile, String flow) {
        return Uri.parse(LoginRoutes.FORGET_PASSWORD).buildUpon().appendQueryParameter("mobile", mobile)
                .appendQueryParameter("flow", flow).build().toString();
    }

    /** The certification page of an org. */
    public static String format(long orgId) {
        return "https://h5.dingtalk.com/orgAuthRights/index.html?orgId=" + orgId;
    }
}
