// Plain stand-in for the media engine's stream provider (no media server on the host): keeps the streams the engine
// (here the caller) adds and tells each observer of every stream added or removed.
package com.alibaba.android.mozisdk.mozi.client.stream;

import com.alibaba.android.mozisdk.mozi.client.RtcStream;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StreamProvider {
    private final List<StreamObserver> observers = new CopyOnWriteArrayList<>();
    private final List<RtcStream> streams = new CopyOnWriteArrayList<>();

    public void addObserver(StreamObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(StreamObserver observer) {
        observers.remove(observer);
    }

    public void addStream(RtcStream stream) {
        streams.add(stream);
        for (StreamObserver observer : observers) {
            observer.onStreamAdd(stream);
        }
    }

    public void removeStream(RtcStream stream) {
        streams.remove(stream);
        for (StreamObserver observer : observers) {
            observer.onStreamRemove(stream);
        }
    }

    public interface StreamObserver {
        void onStreamAdd(RtcStream stream);

        void onStreamRemove(RtcStream stream);
    }
}
