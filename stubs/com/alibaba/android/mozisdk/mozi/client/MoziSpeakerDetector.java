// Plain stand-in for the media engine's signalling speaker detector: keeps its listeners and tells them each
// speaker list that the caller delivers.
package com.alibaba.android.mozisdk.mozi.client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MoziSpeakerDetector {
    public final List<SpeakListener> speakListeners = new CopyOnWriteArrayList<>();

    public void addSpeakListener(SpeakListener listener) {
        speakListeners.add(listener);
    }

    public void deliverSpeakers(List<String> speakers) {
        for (SpeakListener listener : speakListeners) {
            listener.onSpeakChange(speakers);
        }
    }

    public interface SpeakListener {
        void onSpeakChange(List<String> speakList);
    }
}
