// Plain stand-in for the media engine's stream: its id, type and video size, the frame counts its renderers record,
// and the player controller that counts the frames shown and flags stutters (a gap over 200 ms).
package com.alibaba.android.mozisdk.mozi.client;

import android.os.SystemClock;

import com.alibaba.android.mozisdk.conf.ConfStream;

import unnamed.FrameStats;

public class McsStream extends ConfStream implements RtcStream {
    private final String streamId;
    private final String streamType;
    private int videoWidth;
    private int videoHeight;
    public final PlayerController playerController = new PlayerController();
    public final FrameStats frameStats = new FrameStats();

    public McsStream(String streamId, String streamType) {
        this.streamId = streamId;
        this.streamType = streamType;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getStreamType() {
        return streamType;
    }

    public String getVideoType() {
        return streamType;
    }

    public boolean shouldMirror() {
        return false;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public static class PlayerController {
        public static final long STUTTER_MS = 200;
        public int frameCount;
        public int stutterCount;
        private long lastFrameTime;
        private long previousFrameTime;

        public synchronized void recordFrame() {
            frameCount++;
            previousFrameTime = lastFrameTime;
            lastFrameTime = SystemClock.uptimeMillis();
        }

        public synchronized void checkStutter() {
            if (previousFrameTime > 0 && lastFrameTime - previousFrameTime > STUTTER_MS) {
                stutterCount++;
            }
        }
    }
}
