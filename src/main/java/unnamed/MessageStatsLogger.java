package unnamed;

/**
 * Counts the chat bubbles shown, per message content type and display type, in the app monitor:
 * "bubble_supported" when a bubble of its own shows the message, "bubble_unsupported" when the
 * unknown bubble stands in.
 */
public final class MessageStatsLogger {

    private MessageStatsLogger() {
    }

    public static void logSupported(int contentType, int displayType) {
        commit("bubble_supported", contentType, displayType);
    }

    public static void logUnsupported(int contentType, int displayType) {
        commit("bubble_unsupported", contentType, displayType);
    }

    private static void commit(String point, int contentType, int displayType) {
        SpmTracker.getTracker().commitCountEvent("im", point, contentType + "_" + displayType, 1);
    }
}
