// Plain stand-in for the native WebRTC fork's frame sink contract.
package org.webrtc.mozi;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
