package unnamed;

/** Remote switches of the phone-first login: pad scan login, and phone auth sent to the register page. */
public final class LoginSwitches {
    private LoginSwitches() {
    }

    public static boolean isPadScanEnabled() {
        return ExceptionConfigStore.getInstance().getBoolean("login_pad_scan_android", true);
    }

    public static boolean isPhoneAuthToRegister() {
        return ExceptionConfigStore.getInstance().getBoolean("login_phone_auth_to_register_android", false);
    }
}
