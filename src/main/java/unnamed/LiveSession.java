package unnamed;

import android.arch.lifecycle.MutableLiveData;

/**
 * The live the user is in, with the UI state its parts share.
 */
public final class LiveSession {

    public static final class LiveSessionHolder {
        private static final LiveSession INSTANCE = new LiveSession();

        public static LiveSession getInstance() {
            return INSTANCE;
        }
    }

    public static final class UiState {
        public final MutableLiveData<Boolean> barrageVisibility = new MutableLiveData<>();
    }

    private final UiState uiState = new UiState();
    /** The anchor of the live, set when the live is entered. */
    public volatile long anchorUid;

    public long getAnchorUid() {
        return anchorUid;
    }

    public UiState getUiState() {
        return uiState;
    }
}
