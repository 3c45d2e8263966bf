package unnamed;

/** Whether the user chose to hide the "online on pad" status in the header (a preference, shown by default). */
public final class PadStatusManager {
    static final String KEY_HIDE_PAD_STATUS_BAR = "pref_key_hide_pad_status_bar";
    private static final PadStatusManager INSTANCE = new PadStatusManager();

    public static PadStatusManager getInstance() {
        return INSTANCE;
    }

    public boolean isPadStatusBarHidden() {
        return PrefUtils2.getBoolean(KEY_HIDE_PAD_STATUS_BAR, false);
    }
}
