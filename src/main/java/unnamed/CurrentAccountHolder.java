package unnamed;

/** The signed-in account whose calendar data the app holds. */
public final class CurrentAccountHolder {
    private static final CurrentAccountHolder INSTANCE = new CurrentAccountHolder();

    private CurrentAccountHolder() {
    }

    public static CurrentAccountHolder getInstance() {
        return INSTANCE;
    }

    public static long getCurrentAccountId() {
        return AccountManager.getInstance().getCurrentUid();
    }
}
