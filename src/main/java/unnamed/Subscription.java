package unnamed;

/**
 * A running subscription to a remote stream.
 */
public interface Subscription {
    String getId();

    void stop();
}
