package unnamed;

/**
 * Whether the OOM monitor (heap dumps on low memory) runs in this process; the build starts none.
 */
public final class OomMonitor {
    private static volatile boolean inited;

    public static boolean isInited() {
        return inited;
    }
}
