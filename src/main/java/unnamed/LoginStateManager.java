package unnamed;

/**
 * Whether a mail account is logged in on this device (set once a ticket login completes).
 */
public final class LoginStateManager {
    private static final LoginStateManager INSTANCE = new LoginStateManager();
    private volatile boolean login;

    public static LoginStateManager getInstance() {
        return INSTANCE;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
