// Stand-in for the meeting SDK's encoded-frame info: whether it is a key frame and its SSRC.
package com.alibaba.android.mozisdk.conf;

public class Frame {
    private final boolean keyframe;
    private final long ssrc;

    public Frame(boolean keyframe, long ssrc) {
        this.keyframe = keyframe;
        this.ssrc = ssrc;
    }

    public boolean isKeyframe() {
        return keyframe;
    }

    public long getSsrc() {
        return ssrc;
    }
}
