// Stand-in for the meeting SDK's live-stream service of a session (no live server here): the live status that the
// conference's signalling (here the caller) reports reaches each observer.
package com.alibaba.android.mozisdk.conf.live;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.LiveStatusEvent;

public class ConfLiveService {
    private final List<LiveStatusChangeObserver> observers = new CopyOnWriteArrayList<>();

    public void addLiveStatusChangeObserver(LiveStatusChangeObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeLiveStatusChangeObserver(LiveStatusChangeObserver observer) {
        observers.remove(observer);
    }

    public void onLiveStatusChange(LiveStatusEvent event) {
        for (LiveStatusChangeObserver observer : observers) {
            observer.onLiveStatusChange(event);
        }
    }
}
