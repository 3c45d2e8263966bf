// Plain stand-in for the native WebRTC fork's SDP statistics index: each SSRC with its media type, and the codecs by
// payload type.
package org.webrtc.mozi;

import android.util.LongSparseArray;
import android.util.SparseArray;

public class SdpStatsIndex {
    public static final int MEDIA_AUDIO = 0;
    public static final int MEDIA_VIDEO = 1;
    private final LongSparseArray<Integer> ssrcsWithMediaType = new LongSparseArray<>();
    private final SparseArray<SdpMediaCodec> mediaCodecs = new SparseArray<>();

    public boolean isEffective() {
        return ssrcsWithMediaType.size() > 0;
    }

    public LongSparseArray<Integer> getSsrcsWithMediaType() {
        return ssrcsWithMediaType;
    }

    public SparseArray<SdpMediaCodec> getMediaCodecs() {
        return mediaCodecs;
    }
}
