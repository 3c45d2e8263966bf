package unnamed;

/** Remote switch that shields the org-management entries an MVP (minimal) org doesn't offer; off by default. */
public final class MvpEntrySwitch {
    private MvpEntrySwitch() {
    }

    public static boolean isShielded() {
        return ExceptionConfigStore.getInstance().getBoolean("org_manage_mvp_entry_shield_android", false);
    }
}
