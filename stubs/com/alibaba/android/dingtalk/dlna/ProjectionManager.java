// Plain stand-in for the DLNA projection engine (no TV or renderer here): keeps the request it is asked to play.
package com.alibaba.android.dingtalk.dlna;

public class ProjectionManager {

    public interface Callback<T> {
        void callback(T result);
    }

    public static class PlayRequest {
        public String url;
        public String title;
        public String description;
        /** 1 a live, 2 a replay. */
        public int type;
    }

    private static final ProjectionManager INSTANCE = new ProjectionManager();

    /** What the device plays, or null when nothing is projected. */
    public PlayRequest playing;

    public static ProjectionManager getInstance() {
        return INSTANCE;
    }

    public void play(PlayRequest request) {
        playing = request;
    }

    public void stop() {
        playing = null;
    }
}
