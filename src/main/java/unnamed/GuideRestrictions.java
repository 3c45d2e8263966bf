package unnamed;

/** When the conference's newbie guides stay hidden: the conference shrunk to its float window, or a projection. */
public final class GuideRestrictions {
    private GuideRestrictions() {
    }

    public static boolean isBlocked() {
        return ConfFloatWindowManager.isShowing() || TeleCallStateManager.getInstance().isOnlineProjectionRunning();
    }

    public static boolean isBlockedForCloud() {
        return isBlocked();
    }
}
