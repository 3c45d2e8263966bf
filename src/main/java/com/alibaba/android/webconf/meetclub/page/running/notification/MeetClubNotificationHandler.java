/*
 * Type-specific actions run when a notification is accepted or rejected.
 */
package com.alibaba.android.webconf.meetclub.page.running.notification;

public interface MeetClubNotificationHandler<T extends MeetClubNotification> {
    void onPositive(T notification);

    void onNegative(T notification);
}
