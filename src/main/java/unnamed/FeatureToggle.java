package unnamed;

/** Remote feature toggles by key; a toggle the config does not hold is off. */
public final class FeatureToggle {
    private FeatureToggle() {
    }

    public static boolean isEnabled(String key) {
        return ExceptionConfigStore.getInstance().getBoolean(key, false);
    }
}
