package unnamed;

/**
 * A live's state changed: a is the live's uuid, c whether the user subscribed to it.
 */
public final class LiveStateEvent {
    public String a;
    public boolean c;
}
