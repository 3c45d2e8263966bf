// Plain stand-in for the native WebRTC fork's audio helpers: keeps the default sample rate.
package org.webrtc.mozi.voiceengine;

public final class WebRtcAudioUtils {
    private static int sDefaultSampleRateHz = 48000;

    private WebRtcAudioUtils() {
    }

    public static synchronized void setDefaultSampleRateHz(int sampleRateHz) {
        sDefaultSampleRateHz = sampleRateHz;
    }

    public static synchronized int getDefaultSampleRateHz() {
        return sDefaultSampleRateHz;
    }
}
