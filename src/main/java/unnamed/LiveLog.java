package unnamed;

/**
 * The live module's log under the name its player and link-mic code use; the same log as Logger3.
 */
public final class LiveLog extends Logger3 {
}
