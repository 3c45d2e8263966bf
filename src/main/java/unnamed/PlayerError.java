package unnamed;

/**
 * An error a live player reports to its error listener.
 */
public final class PlayerError {
}
