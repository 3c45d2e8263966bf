package unnamed;

/** Which register page opens: the new one unless the remote switch turns it off. */
public final class RegisterConfig {
    private RegisterConfig() {
    }

    public static boolean isNewRegister() {
        return ExceptionConfigStore.getInstance().getBoolean("login_new_register_android", true);
    }
}
