// Plain stand-in for the media engine's remote stream: keeps its subscribe observers and frame listeners and hands
// them the subscribe events and frames that the caller delivers; mediaInfo holds the video SSRCs it carries.
package com.alibaba.android.mozisdk.mozi.client;

import com.alibaba.android.mozisdk.conf.Frame;
import com.alibaba.android.mozisdk.conf.VideoFrameListener;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class MoziRemoteStream extends McsStream {
    public final MediaInfo mediaInfo = new MediaInfo();
    private final List<SubscribeObserver> subscribeObservers = new CopyOnWriteArrayList<>();
    private final List<VideoFrameListener> frameListeners = new CopyOnWriteArrayList<>();

    public MoziRemoteStream(String streamId, String streamType) {
        super(streamId, streamType);
    }

    public void addSubscribeObserver(SubscribeObserver observer) {
        subscribeObservers.add(observer);
    }

    public void addFrameListener(VideoFrameListener listener, boolean encoded) {
        frameListeners.add(listener);
    }

    public void removeFrameListener(VideoFrameListener listener) {
        frameListeners.remove(listener);
    }

    public void deliverSubscribed(boolean subscribed) {
        for (SubscribeObserver observer : subscribeObservers) {
            if (subscribed) {
                observer.onStartSubscribe();
                observer.onSubscribed();
            } else {
                observer.onStartUnsubscribe();
                observer.onUnsubscribed();
            }
        }
    }

    public void deliverFrame(Frame frame) {
        for (VideoFrameListener listener : frameListeners) {
            listener.onFrame(frame);
        }
    }

    public static class MediaInfo {
        public final Set<Long> videoSsrcs = new CopyOnWriteArraySet<>();

        public boolean isVideoInStream(long ssrc) {
            return videoSsrcs.contains(ssrc);
        }
    }

    public interface SubscribeObserver {
        void onStartSubscribe();

        void onSubscribed();

        void onStartUnsubscribe();

        void onUnsubscribed();
    }
}
