package unnamed;

/**
 * Counts the items of each photo-picker send: all items and the photos among them.
 */
public final class PhotoSendStats {

    private PhotoSendStats() {
    }

    public static void record(int totalCount, int photoCount) {
        SpmTracker.getTracker().commitCountEvent("im", "chat_send_pick_total", totalCount);
        SpmTracker.getTracker().commitCountEvent("im", "chat_send_pick_photo", photoCount);
    }
}
