// Plain stand-in for the media engine's stream: its id and type, and the player controller that counts the frames
// shown and flags stutters (a gap over 200 ms).
package com.alibaba.android.mozisdk.mozi.client;

import android.os.SystemClock;

public class McsStream {
    private final String streamId;
    private final String streamType;
    public final PlayerController playerController = new PlayerController();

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
