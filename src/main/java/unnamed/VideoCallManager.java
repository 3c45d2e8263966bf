package unnamed;

/**
 * The app's one-to-one video calls; they are not part of this build, so none is ever busy.
 */
public final class VideoCallManager {
    private static final VideoCallManager INSTANCE = new VideoCallManager();

    public static VideoCallManager getInstance() {
        return INSTANCE;
    }

    public boolean isBusy() {
        return false;
    }
}
