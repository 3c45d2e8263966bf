package unnamed;

/** Remote switches of the login screens (general config switches). */
public final class FeatureSwitch2 {
    private FeatureSwitch2() {
    }

    public static boolean isStudentLoginEnabled() {
        return ExceptionConfigStore.getInstance().getBoolean("login_student_account_android", false);
    }

    public static boolean isPrivacyDialogEnabled() {
        return ExceptionConfigStore.getInstance().getBoolean("login_privacy_dialog_android", false);
    }

    public static boolean isIcbuLoginDisabled() {
        return ExceptionConfigStore.getInstance().getBoolean("login_icbu_disable_android", false);
    }

    public static boolean isScanLoginGuardEnabled() {
        return ExceptionConfigStore.getInstance().getBoolean("login_scan_agreement_guard_android", true);
    }
}
