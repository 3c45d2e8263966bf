package unnamed;

/**
 * A plugin of a live room, kept by the session's plugin manager under its class; release() frees what it holds.
 */
public abstract class LivePlugin {
    public void release() {
    }
}
