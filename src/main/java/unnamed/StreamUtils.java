package unnamed;

/**
 * Stream ids of a conference.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** The id of the conference's mixed stream, whose frames carry the active speaker's SSRC. */
    public static String streamIdOf(String confId) {
        return confId == null ? null : confId + "_mix";
    }
}
