package unnamed;

/** The IM module's message-loading switches (the "im" config namespace). */
public final class ImConfig {

    private ImConfig() {
    }

    /** Merge a server page with the local messages by direction (on unless set off). */
    public static boolean useIndexedMessageMerge() {
        return ImSwitchUtils.isSwitchEnabled("indexed_message_merge");
    }

    /** Load the messages of "too long" conversations (ones sync skipped) on demand. */
    public static boolean isTooLong2Enabled() {
        return ImSwitchUtils.isSwitchEnabled("too_long2");
    }

    /** Fill a page from local messages across a gap when the server answers 130047. */
    public static boolean isGapErrorFallbackEnabled() {
        return ImSwitchUtils.isSwitchEnabled("gap_error_fallback");
    }
}
