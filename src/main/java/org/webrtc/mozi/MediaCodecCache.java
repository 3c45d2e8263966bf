// Stand-in for the WebRTC fork's codec cache: lists the device's codecs once, so the first call doesn't wait for it.
package org.webrtc.mozi;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class MediaCodecCache {
    private static volatile MediaCodecInfo[] sCodecInfos;

    private MediaCodecCache() {
    }

    public static void initCodecCache() {
        if (sCodecInfos == null) {
            sCodecInfos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
        }
    }
}
