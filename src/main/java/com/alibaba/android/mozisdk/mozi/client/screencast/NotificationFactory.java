package com.alibaba.android.mozisdk.mozi.client.screencast;

import android.app.Notification;

/**
 * Gives the notification that the screen-cast foreground service shows.
 */
public interface NotificationFactory {
    Notification createScreenCastNotification();
}
