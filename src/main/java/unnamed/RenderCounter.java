package unnamed;

/**
 * Renderers initialised and not yet released in the process; past leakThreshold they are taken as leaking.
 */
public final class RenderCounter {
    public static int leakThreshold = 32;
    private static final RenderCounter INSTANCE = new RenderCounter();
    public int renderCount;
    public boolean reportLeak = true;

    public static RenderCounter getInstance() {
        return INSTANCE;
    }
}
