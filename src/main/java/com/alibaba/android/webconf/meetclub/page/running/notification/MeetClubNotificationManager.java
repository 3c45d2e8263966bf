/*
 * Keeps a per-session list of pending meeting notifications and announces additions and removals
 * to NotificationObservers. Accepting or rejecting a notification runs the handler registered for
 * its type string and then calls notifyDestroyed. That call comes back into onNotificationDestroy,
 * which removes the notification and announces the removal. Handlers are registered only in
 * onSessionCreated, so before that point an accept or reject just removes the notification.
 */
package com.alibaba.android.webconf.meetclub.page.running.notification;

import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.BaseConfManager;
import unnamed.NotificationFactory;
import unnamed.PermissionInfo;
import unnamed.RaiseHandInviteHandler;
import unnamed.RaiseHandRequestHandler;

public class MeetClubNotificationManager extends BaseConfManager implements MeetClubNotification.Observer {

    /**
     * Looks up the manager bound to this session through the base class's getManager.
     */
    public static MeetClubNotificationManager getInstance(IConfSession session) {
        return getManager(session, MeetClubNotificationManager.class);
    }

    /**
     * Keyed by notification type. A notification whose type has no entry is still removed on
     * accept or reject, only without any action.
     */
    private final Map<String, MeetClubNotificationHandler> handlers
            = new HashMap<String, MeetClubNotificationHandler>();
    private final List<MeetClubNotification> notifications
            = new LinkedList<MeetClubNotification>();
    private final List<NotificationObserver> observers
            = new LinkedList<NotificationObserver>();

    @Override
    public final void onSessionCreated(IConfSession session) {
        super.onSessionCreated(session);
        handlers.put("raise_hand_invite", new RaiseHandInviteHandler(session));
        handlers.put("raise_hand_request", new RaiseHandRequestHandler(session));
    }

    public final void addNotification(MeetClubNotification notification) {
        if (null != notification) {
            notifications.add(notification);
            // Registering as its observer lets a later notifyDestroyed remove this notification
            // from the list.
            notification.addObserver(this);
            for (NotificationObserver observer : observers) {
                if (null != observer) {
                    observer.onAddNotification(notification);
                }
            }
        }
    }

    /**
     * Returns the live list itself, so callers see later changes and anything they change affects
     * the manager.
     */
    public final List<MeetClubNotification> getNotifications() {
        return notifications;
    }

    /**
     * Observers get a single onNotificationsChange call rather than one onRemoveNotification per
     * item. Nothing is called when the list was already empty.
     */
    public final void clearNotifications() {
        if (!notifications.isEmpty()) {
            notifications.clear();
            for (NotificationObserver observer : observers) {
                if (null != observer) {
                    observer.onNotificationsChange();
                }
            }
        }
    }

    public final void refreshSpeakerNotifications() {
        // Only when the current user holds a granted speaker permission is the list replaced by a
        // single speaker notification. Otherwise the existing notifications stay.
        PermissionInfo info = mConfSession.getSelf().getPermissionInfo("speaker_permission");
        if ((null != info) && info.isGranted()) {
            clearNotifications();
            addNotification(NotificationFactory.createSpeakerNotification(mConfSession));
        }
    }

    public final void addObserver(NotificationObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public final void removeObserver(NotificationObserver observer) {
        observers.remove(observer);
    }

    public final void acceptNotification(MeetClubNotification notification) {
        if (null == notification) {
            return;
        }

        // The handler runs before notifyDestroyed, so it still finds the notification in the list.
        MeetClubNotificationHandler handler = findHandler(notification);
        if (null != handler) {
            handler.onPositive(notification);
        }

        notification.notifyDestroyed();
    }

    public final void rejectNotification(MeetClubNotification notification) {
        if (null == notification) {
            return;
        }

        MeetClubNotificationHandler handler = findHandler(notification);
        if (null != handler) {
            handler.onNegative(notification);
        }

        notification.notifyDestroyed();
    }

    private MeetClubNotificationHandler findHandler(MeetClubNotification notification) {
        if (null == notification) {
            return null;
        }

        return handlers.get(notification.type);
    }

    @Override
    public void onNotificationDestroy(MeetClubNotification notification) {
        if ((null != notification) && notifications.contains(notification)) {
            notifications.remove(notification);
            for (NotificationObserver observer : observers) {
                if (null != observer) {
                    observer.onRemoveNotification(notification);
                }
            }
        }
    }

    public interface NotificationObserver {
        void onAddNotification(MeetClubNotification notification);

        void onRemoveNotification(MeetClubNotification notification);

        void onNotificationsChange();
    }
}
