package unnamed;

/** Remote switches of the login screens (general config switches). */
public final class UserFeatureSwitch {
    private UserFeatureSwitch() {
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

    /** The outlined icon set of the org-management entries. */
    public static boolean isOutlinedIconEnabled() {
        return ExceptionConfigStore.getInstance().getBoolean("org_manage_outlined_icon_android", false);
    }

    /** A sub-administrator may set the org's boss. */
    public static boolean canSubAdminSetBoss() {
        return ExceptionConfigStore.getInstance().getBoolean("org_manage_sub_admin_set_boss_android", false);
    }

    /** The interconnection icon of the cooperation space. */
    public static boolean isInterconnectionEnabled() {
        return ExceptionConfigStore.getInstance().getBoolean("org_interconnection_android", false);
    }

    /** The standard-edition badge of an org. */
    public static boolean isStandardTagEnabled() {
        return ExceptionConfigStore.getInstance().getBoolean("org_standard_tag_android", true);
    }

    /** A robot page shows a load error in its empty view instead of a toast. */
    public static boolean isRobotErrorViewEnabled() {
        return ExceptionConfigStore.getInstance().getBoolean("robot_error_view_android", true);
    }
}
