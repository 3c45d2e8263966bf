package unnamed;

/** Remote toggle: inactive accounts are taken to activation after login. */
public final class FeatureToggles {
    private FeatureToggles() {
    }

    public static boolean isFeatureEnabled() {
        return ExceptionConfigStore.getInstance().getBoolean("login_inactive_to_active_android", true);
    }
}
