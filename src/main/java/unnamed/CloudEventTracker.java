package unnamed;

/** Tracks one user event by name (through SpmTracker to the statistics artifact). */
public final class CloudEventTracker {
    private CloudEventTracker() {
    }

    public static void track(String event) {
        SpmTracker.getInstance().ctrlClicked(event);
    }
}
