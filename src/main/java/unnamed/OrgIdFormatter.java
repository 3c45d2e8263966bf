package unnamed;

import android.net.Uri;

/** The password-reset page of an account, for a reset flow. */
public final class OrgIdFormatter {
    private OrgIdFormatter() {
    }

    public static String buildUrl(String mobile, String flow) {
        return Uri.parse(LoginRoutes.FORGET_PASSWORD).buildUpon().appendQueryParameter("mobile", mobile)
                .appendQueryParameter("flow", flow).build().toString();
    }
}
