/*
 * Queries the audio output devices through the system AudioManager and reports which Dolby
 * encodings they accept.
 */
package com.alipay.playerservice.data;

import android.media.AudioFormat;
import android.media.AudioManager;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Media capabilities the play-info request names.
 */
public final class MediaMap {

    /** The Dolby audio the device can pass through: "ac3,eac3", "ac3" or "" for none. */
    public static String getDolbyType() {
        AudioManager audioManager = (AudioManager) LauncherApplicationAgent.getInstance().getApplicationContext()
                .getSystemService(android.content.Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return "";
        }
        boolean ac3 = false;
        boolean eac3 = false;
        // The flags are ORed across every encoding of every output device, so support on any one
        // device counts.
        for (android.media.AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            for (int encoding : device.getEncodings()) {
                ac3 |= encoding == AudioFormat.ENCODING_AC3;
                eac3 |= encoding == AudioFormat.ENCODING_E_AC3;
            }
        }
        // E-AC3 without AC3 still yields an empty string; for example, devices offering only E-AC3
        // give "".
        return ac3 && eac3 ? "ac3,eac3" : ac3 ? "ac3" : "";
    }
}
