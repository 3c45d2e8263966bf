package unnamed;

import android.content.Context;
import android.media.AudioManager;

/**
 * Which calls hold the audio now: conferences count their audio-focus records; any other app's VoIP call shows as
 * the audio mode in communication without one.
 */
public final class TeleCallStateManager {
    private static final TeleCallStateManager INSTANCE = new TeleCallStateManager();
    private int audioFocusRecords;

    public static TeleCallStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addAudioFocusRecord() {
        audioFocusRecords++;
    }

    public synchronized void removeAudioFocusRecord() {
        if (audioFocusRecords > 0) {
            audioFocusRecords--;
        }
    }

    public synchronized boolean isConfRunning() {
        return audioFocusRecords > 0;
    }

    public boolean isVoipRunning() {
        AudioManager audioManager = (AudioManager) AppContextHolder.getInstance().getContext()
                .getSystemService(Context.AUDIO_SERVICE);
        return !isConfRunning() && audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION;
    }

    /** The online projection (screen sharing to a room) is a projection-area feature that this build doesn't run. */
    public boolean isOnlineProjectionRunning() {
        return false;
    }
}
