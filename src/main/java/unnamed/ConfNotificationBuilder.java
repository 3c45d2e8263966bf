package unnamed;

import android.app.Notification;
import android.content.Context;

/**
 * Builder of the ongoing-conference notification, with the app's small icon.
 */
public final class ConfNotificationBuilder {
    public static final int requestCode = 2434;

    private ConfNotificationBuilder() {
    }

    public static Notification.Builder newBuilder(Context context) {
        return new Notification.Builder(context)
                .setSmallIcon(R.drawable.notification_icon_small)
                .setOngoing(true);
    }
}
