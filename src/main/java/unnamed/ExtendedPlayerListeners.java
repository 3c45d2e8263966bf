package unnamed;

/**
 * The live player's listener set chosen by the extended-listeners switch; it registers as the default set does.
 */
public final class ExtendedPlayerListeners extends DefaultPlayerListeners {
}
