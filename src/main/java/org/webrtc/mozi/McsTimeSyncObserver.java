// Plain stand-in for the native WebRTC fork's time-sync callbacks (what the media transport reports per SSRC).
package org.webrtc.mozi;

public interface McsTimeSyncObserver {
    void onPeriodicallySendMediaInfo(long ssrc, int frequency, long timestamp);

    void onReceiveMediaInfo(long ssrc, long mediaSendTime, long timestamp);

    void onReceiveMediaPayload(long ssrc, int payloadType);

    void sendInfoForTimeSyncFix(long ssrc, long timestamp);

    Long getMediaDelayBasedOnSSRC(long ssrc, long rtpTimestampInMs);
}
