package owt.base;

import owt.base.api.IAudioProcessCtl;

import unnamed.MoziThreadUtils;

/**
 * The client's audio processing switches (music mode, noise suppression and its enhanced form) as the app sets them;
 * work on the audio device runs through postRunnable on the media worker thread.
 */
public class AudioProcessingCtl implements IAudioProcessCtl {
    public boolean musicMode;
    public boolean noiseSuppression;
    public boolean enhancedNoiseSuppression;

    /** Runs the task on the media worker thread: posted when async, else at once on the caller's thread. */
    public static void postRunnable(String name, Runnable task, boolean async) {
        if (async) {
            MoziThreadUtils.execute(task);
        } else {
            task.run();
        }
    }

    @Override
    public void enableMusicMode(boolean enable, boolean apply) {
        musicMode = enable;
    }

    @Override
    public void enableNoiseSuppression(boolean enable, boolean apply) {
        noiseSuppression = enable;
    }

    @Override
    public void enableEhanceNoiseSuppression(boolean enable, boolean apply) {
        enhancedNoiseSuppression = enable;
    }
}
