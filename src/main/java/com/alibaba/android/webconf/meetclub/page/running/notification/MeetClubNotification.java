/*
 * Holds one meeting notification's display data and tells registered observers when it is
 * destroyed. The manager registers itself so that it can drop the notification from its list.
 */
package com.alibaba.android.webconf.meetclub.page.running.notification;

import java.util.LinkedList;
import java.util.List;

public class MeetClubNotification {
    public String type;
    public String title;
    public int priority;
    public String subtitle;
    public String content;
    public boolean unread;

    private List<Observer> observers = new LinkedList<Observer>();

    public MeetClubNotification(String type) {
        this.type = type;
    }

    /**
     * Null observer entries are skipped.
     */
    public final void notifyDestroyed() {
        for (Observer observer : observers) {
            if (null != observer) {
                observer.onNotificationDestroy(this);
            }
        }
    }

    /**
     * Duplicates, judged by equals, are ignored, so each observer is called at most once per
     * notifyDestroyed call.
     */
    public final void addObserver(Observer observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public interface Observer {
        void onNotificationDestroy(MeetClubNotification notification);
    }
}
