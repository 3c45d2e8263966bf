/*
 * Holds the screen cast audio capture state as a component: the capture thread, the audio mode to
 * put back when capture stops, and the AudioManager obtained at construction. Stopping restores
 * the saved mode, stops the thread and clears it, so a second stop only logs. Release runs the
 * same stop, and a change of the video kit flag enables or disables a running thread.
 */
package com.alibaba.android.mozisdk.mozi.client.screencast;

import android.content.Context;
import android.media.AudioManager;

import com.alibaba.android.mozisdk.utils.DDLog;

import owt.base.api.IAudioRecordThread;

import unnamed.AbstractComponent;
import unnamed.AudioUtils;

/**
 * 多进程
 */
public class ScreenCastAudioRecordMultiProcess extends AbstractComponent {
    IAudioRecordThread audioRecordThread = null;
    /**
     * MODE_INVALID means no mode is saved, so restoreAudioMode leaves the current mode untouched.
     */
    int previousMode = AudioManager.MODE_INVALID;
    Context context;
    AudioManager audioManager;

    public ScreenCastAudioRecordMultiProcess(Context context) {
        super();
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public final void stopRecording() {
        DDLog.log("ScreenCastAudioRecordMultiProcess", "ScreencastAudioRecord stopRecording");
        if (audioRecordThread == null) {
            DDLog.log("ScreenCastAudioRecordMultiProcess", "ScreencastAudioRecord stopRecording do nothing");
            return;
        }

        restoreAudioMode();
        audioRecordThread.stopThread();
        // Cleared so later stop or release calls return early.
        audioRecordThread = null;
    }


    @Override
    public final void onVideoKitChanged(boolean videoKit) {
        super.onVideoKitChanged(videoKit);
        if (null != audioRecordThread) {
            audioRecordThread.enable(videoKit);
        }
    }

    @Override
    public final void release() {
        super.release();
        stopRecording();
    }

    private void restoreAudioMode() {
        DDLog.d("ScreenCastAudioRecordMultiProcess", "ScreencastAudioRecord stopRecording setMode:" + previousMode);
        if (previousMode != AudioManager.MODE_INVALID) {
            AudioUtils.setMode(audioManager, previousMode);
            // Reset so a saved mode is applied at most once.
            previousMode = AudioManager.MODE_INVALID;
        }
    }
}
