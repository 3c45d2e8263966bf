// Plain stand-in for the media engine's local (own camera or screen) stream; a front camera is shown mirrored.
package com.alibaba.android.mozisdk.mozi.client;

public class MoziLocalStream extends McsStream {
    public boolean frontCamera = true;

    public MoziLocalStream(String streamId, String videoType) {
        super(streamId, videoType);
    }

    @Override
    public boolean shouldMirror() {
        return frontCamera && "camera".equals(getVideoType());
    }

    private volatile boolean videoEnabled = true;

    /** Whether the stream sends its video; false sends no frames. */
    public void setVideoEnabled(boolean enabled) {
        videoEnabled = enabled;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }
}
