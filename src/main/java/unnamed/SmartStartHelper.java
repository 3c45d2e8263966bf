package unnamed;

/**
 * Tells the user once that conferences can start from the smart start entry.
 */
public final class SmartStartHelper {
    private static final String SHOWN_KEY = "conf_smart_start_shown";

    private SmartStartHelper() {
    }

    public static void show() {
        if (LocalStorage.getBoolean(SHOWN_KEY, false)) {
            return;
        }
        LocalStorage.putBoolean(SHOWN_KEY, true);
        MainHandler.getHandler().post(() -> DisplayUtils.showToast(R.string.dt_conf_smart_start_tip));
    }
}
