// Plain stand-in for the native WebRTC fork's statistics helpers: the NTP clock in ms and RTP timestamp order.
package org.webrtc.mozi;

public class WebRTCStatistics {
    private static final long NTP_EPOCH_OFFSET_MS = 2208988800000L;

    public long getNtpTimestamp() {
        return System.currentTimeMillis() + NTP_EPOCH_OFFSET_MS;
    }

    /** Whether 32-bit RTP timestamp a comes after b, across wrap-around. */
    public boolean sequenceNumberAheadOf(long a, long b) {
        long diff = (a - b) & 0xFFFFFFFFL;
        return diff != 0 && diff < 0x80000000L;
    }
}
