package unnamed;

/**
 * Loads ahead, off the main thread, what the first conference screen needs: the cached common config.
 */
public final class ConfPreloader {
    private ConfPreloader() {
    }

    public static void preload() {
        ThreadUtils.execute(() -> ConfApiCache.getInstance().get("getCommonConfig"));
    }
}
