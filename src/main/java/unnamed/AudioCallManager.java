package unnamed;

/**
 * The app's one-to-one audio calls; they are not part of this build, so none is ever busy.
 */
public final class AudioCallManager {
    private static final AudioCallManager INSTANCE = new AudioCallManager();

    public static AudioCallManager getInstance() {
        return INSTANCE;
    }

    public boolean isBusy() {
        return false;
    }
}
