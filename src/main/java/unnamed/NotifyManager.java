package unnamed;

/** The conference pages' notices: a common notice is shown as a toast. */
public final class NotifyManager {

    private static final NotifyManager INSTANCE = new NotifyManager();

    public static NotifyManager getInstance() {
        return INSTANCE;
    }

    public void commonNotify(String text) {
        DisplayUtils.showToast(text);
    }
}
