// Plain stand-in for the native WebRTC fork's audio manager: keeps the OpenSL ES blacklist switch.
package org.webrtc.mozi.voiceengine;

public final class WebRtcAudioManager {
    private static boolean sBlacklistDeviceForOpenSLESUsage;

    private WebRtcAudioManager() {
    }

    public static synchronized void setBlacklistDeviceForOpenSLESUsage(boolean enable) {
        sBlacklistDeviceForOpenSLESUsage = enable;
    }

    public static synchronized boolean isBlacklistDeviceForOpenSLESUsage() {
        return sBlacklistDeviceForOpenSLESUsage;
    }
}
