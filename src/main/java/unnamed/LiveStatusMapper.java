package unnamed;

/**
 * Reads a conference's live-stream status.
 */
public final class LiveStatusMapper {
    private LiveStatusMapper() {
    }

    public static boolean isLiving(int status) {
        return status == LiveStatusEvent.STATUS_LIVING;
    }
}
