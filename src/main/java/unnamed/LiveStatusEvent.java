package unnamed;

/**
 * A change of a conference's live-stream status.
 */
public class LiveStatusEvent {
    public static final int STATUS_LIVING = 1;
    public static final int STATUS_ENDED = 2;

    public final int status;

    public LiveStatusEvent(int status) {
        this.status = status;
    }
}
