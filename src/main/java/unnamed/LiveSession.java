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

    public UiState getUiState() {
        return uiState;
    }
}
