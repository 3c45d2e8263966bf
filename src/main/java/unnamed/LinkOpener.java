/*
 * Builds navigator routes for pages and starts them through the app's Navigator artifact, which is
 * fetched from Doraemon on each call. The register, login and help helpers all go through the
 * two-argument open, which guards the context and the link. The source-carrying open and the
 * add-member open put their values on the intent through an IntentRewriter before it is started.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;

/** Opens the app's pages by link: a target page (with an optional source), and the login screens' pages. */
public final class LinkOpener {
    private LinkOpener() {
    }

    public static boolean open(Context context, String url) {
        // Returns false for a null context or an empty link without reaching the navigator;
        // otherwise it returns the navigator's own result.
        return context != null && !TextUtils.isEmpty(url) && ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context).to(url);
    }

    public static boolean open(Activity activity, String target, final String source) {
        return ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity).to(target, new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                // The source extra is added only when given, so a null source leaves the intent as
                // the navigator built it.
                if (source != null) {
                    intent.putExtra("intent_key_source", source);
                }
                return intent;
            }
        });
    }

    public static void openRegister(Activity activity, String phone, String areaCode) {
        // The phone and area code become query parameters of the register route, encoded by the
        // Uri builder. For phone 123 and area code 1, the link gains phone=123&areaCode=1. The
        // boolean result of open is dropped.
        open(activity, Uri.parse(LoginRoutes.REGISTER).buildUpon().appendQueryParameter("phone", phone)
                .appendQueryParameter("areaCode", areaCode).build().toString());
    }

    public static void openRegisterLegacy(Activity activity, String phone, String areaCode) {
        open(activity, Uri.parse(LoginRoutes.REGISTER_LEGACY).buildUpon().appendQueryParameter("phone", phone)
                .appendQueryParameter("areaCode", areaCode).build().toString());
    }

    public static void openStudentLogin(Activity activity) {
        open(activity, LoginRoutes.STUDENT_LOGIN);
    }

    public static void openOidcLogin(Activity activity) {
        open(activity, LoginRoutes.OIDC_LOGIN);
    }

    public static void openAccountRecovery(Activity activity) {
        open(activity, LoginRoutes.ACCOUNT_RECOVERY);
    }

    public static void openPrivacyPolicy(Activity activity) {
        open(activity, LoginRoutes.PRIVACY_POLICY);
    }

    public static void openLink(Activity activity) {
        open(activity, LoginRoutes.LOGIN_HELP);
    }

    /** Opens the org's add-member page (by corp id) in the given add mode, e.g. "AddPhoneNumber". */
    public static boolean open(Context context, final String corpId, final long deptId, final String from, final int requestCode,
            final String spm, final String deptName, final String addMode) {
        // A null context gives false. Otherwise all seven values go on the intent as extras, with
        // from under the same source key that the other open uses.
        return context != null && ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context).to(OrgManageHelper.ADD_MEMBER, new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                return intent.putExtra("corp_id", corpId).putExtra("dept_id", deptId).putExtra("intent_key_source", from)
                        .putExtra("request_code", requestCode).putExtra("spm", spm).putExtra("dept_name", deptName)
                        .putExtra("add_mode", addMode);
            }
        });
    }
}
