package unnamed;

/**
 * Told by a card container's template manager when it has initialised.
 */
public interface InitialCallback {
}
