// Plain stand-in for the native WebRTC fork's SDP codec entry (a=rtpmap): payload type, name, clock rate.
package org.webrtc.mozi;

public class SdpMediaCodec {
    private final int payloadType;
    private final String name;
    private final int frequency;

    public SdpMediaCodec(int payloadType, String name, int frequency) {
        this.payloadType = payloadType;
        this.name = name;
        this.frequency = frequency;
    }

    public int getPayloadType() {
        return payloadType;
    }

    public String getName() {
        return name;
    }

    public int getFrequency() {
        return frequency;
    }
}
