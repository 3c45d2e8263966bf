package unnamed;

/**
 * Whether the mail session is open (a mail account logged in).
 */
public final class SessionState {

    public static boolean isValid() {
        return LoginStateManager.getInstance().isLogin();
    }
}
