package unnamed;

/**
 * The live module's log under the name its player and link-mic code use; the same log as LiveLogger.
 */
public final class LiveLog extends LiveLogger {
}
