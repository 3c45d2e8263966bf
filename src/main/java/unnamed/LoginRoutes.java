/*
 * Holds the page addresses the login screens open, as string constants on one host, with no other
 * state or behaviour.
 */
package unnamed;

/** The login screens' pages. */
public final class LoginRoutes {
    /**
     * Each address is used as written, so changing one changes the page opened by every screen
     * that uses the constant.
     */
    public static final String FORGET_PASSWORD = "https://qr.dingtalk.com/forget_password.html";
    public static final String REGISTER = "https://qr.dingtalk.com/register.html";
    public static final String REGISTER_LEGACY = "https://qr.dingtalk.com/register_legacy.html";
    public static final String STUDENT_LOGIN = "https://qr.dingtalk.com/student_login.html";
    public static final String OIDC_LOGIN = "https://qr.dingtalk.com/oidc_login.html";
    public static final String ACCOUNT_RECOVERY = "https://qr.dingtalk.com/account_recovery.html";
    public static final String PRIVACY_POLICY = "https://qr.dingtalk.com/privacy_policy.html";
    public static final String LOGIN_HELP = "https://qr.dingtalk.com/login_help.html";
    public static final String EDIT_PROFILE = "https://qr.dingtalk.com/edit_profile.html";
    public static final String ACTIVATE = "https://qr.dingtalk.com/activate.html";

    /**
     * Private, so the holder is never instantiated and only its constants are used.
     */
    private LoginRoutes() {
    }
}
