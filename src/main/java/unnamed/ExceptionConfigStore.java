package unnamed;

/**
 * Switches of the exception (crash bandage) fixes, read as remote "general" switches.
 */
public final class ExceptionConfigStore {
    private static final ExceptionConfigStore INSTANCE = new ExceptionConfigStore();

    public static ExceptionConfigStore getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return ConfigSwitchManager.getInstance().isEnabled(key, defaultValue);
    }

    /** Answers the switch (off by default) to the listener. */
    public void fetch(String key, com.alibaba.android.dingtalkbase.rpc.ApiEventListener listener) {
        listener.onDataReceived(getBoolean(key, false));
    }

    public boolean isEnabled(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }
}
