package unnamed;

import android.media.AudioManager;

/**
 * Audio mode changes of the media client.
 */
public final class AudioUtils {
    private AudioUtils() {
    }

    public static void setMode(AudioManager audioManager, int mode) {
        audioManager.setMode(mode);
    }
}
