// Plain stand-in for the meeting SDK's capture service (no camera or screen capture on the host): one capturer per
// source ("camera", "screen"), each with its local stream.
package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.mozi.client.MoziLocalStream;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CaptureService {
    private final Map<String, Capturer> capturers = new ConcurrentHashMap<>();

    public Capturer getCapturer(String source) {
        Capturer capturer = capturers.get(source);
        if (capturer == null) {
            capturer = new Capturer(new MoziLocalStream(source, source));
            capturers.put(source, capturer);
        }
        return capturer;
    }

    public static class Capturer {
        private final MoziLocalStream localStream;

        Capturer(MoziLocalStream localStream) {
            this.localStream = localStream;
        }

        public MoziLocalStream getLocalStream() {
            return localStream;
        }
    }
}
