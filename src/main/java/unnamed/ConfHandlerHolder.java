package unnamed;

/**
 * Holds the handler that conference screens post their work to.
 */
public final class ConfHandlerHolder {
    private static final ConfHandlerHolder INSTANCE = new ConfHandlerHolder();
    public volatile MoziHandlers.ConfHandler handler;

    public static ConfHandlerHolder getInstance() {
        return INSTANCE;
    }
}
