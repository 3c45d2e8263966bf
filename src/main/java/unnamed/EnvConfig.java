package unnamed;

/** The server environment the app talks to: online, or pre-release. */
public final class EnvConfig {
    public static final int onlineEnv = 0;
    public static final int preEnv = 1;
    public static int currentEnv = onlineEnv;

    private EnvConfig() {
    }
}
