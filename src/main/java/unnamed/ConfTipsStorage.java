/*
 * Stores two one-way flags in LocalStorage. Each getter reads false until its setter has run, and
 * nothing here clears them.
 */
package unnamed;

/**
 * The conference tips the user has seen, kept across meetings.
 */
public final class ConfTipsStorage {
    /**
     * The key names are what tie the stored flags to these tips; renaming one makes that tip count
     * as unseen again.
     */
    private static final String HIDE_NOT_JOINED_TIP = "conf_hide_not_joined_tip_shown";

    private ConfTipsStorage() {
    }

    public static boolean isHideNotJoinedTipShown() {
        return LocalStorage.getBoolean(HIDE_NOT_JOINED_TIP, false);
    }

    public static void setHideNotJoinedTipShown() {
        LocalStorage.putBoolean(HIDE_NOT_JOINED_TIP, true);
    }

    private static final String JOIN_LEAVE_TIP = "conf_join_leave_tip_shown";

    public static boolean isJoinLeaveTipShown() {
        return LocalStorage.getBoolean(JOIN_LEAVE_TIP, false);
    }

    public static void setJoinLeaveTipShown() {
        LocalStorage.putBoolean(JOIN_LEAVE_TIP, true);
    }
}
