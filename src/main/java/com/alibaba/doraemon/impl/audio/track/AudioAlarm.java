package com.alibaba.doraemon.impl.audio.track;

import android.util.Log;

import java.util.Map;

/**
 * Alarms of the audio trackers: playback errors, recording errors and recordings without sound.
 * They go to the error log with the tracker's values.
 */
public class AudioAlarm {
    private static final String TAG = "AudioAlarm";

    public static void alarmAudioPlayError(Map<String, String> properties) {
        Log.e(TAG, "audio play error " + properties);
    }

    public static void alarmAudioRecordError(Map<String, String> properties) {
        Log.e(TAG, "audio record error " + properties);
    }

    /** A recording whose loudest sample is 0 had no sound. */
    public static void alarmAudioNoSound(int maxAmplitude, Map<String, String> properties) {
        if (maxAmplitude <= 0) {
            Log.e(TAG, "audio record no sound " + properties);
        }
    }
}
