/*
 * Builds the ongoing notification that the capture service shows, through one shared instance. On
 * API 26 and above it first registers a low-importance "projection" channel and builds against it;
 * older versions use the builder without a channel.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.alibaba.doraemon.Doraemon;

/** The notification that the projection's capture service shows while it runs in the foreground. */
public final class NotificationHelper {
    private static final NotificationHelper INSTANCE = new NotificationHelper();
    private static final String CHANNEL = "projection";

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    public Notification buildNotification() {
        Context context = Doraemon.getContext();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // The channel is registered again on each build; the platform accepts creating a
            // channel that already exists.
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        // The app's own icon is used as the small icon, and the system upload icon stands in when
        // the application info has none (0).
        int icon = context.getApplicationInfo().icon;
        // setOngoing(true) keeps the user from swiping the notification away while capture runs.
        return builder
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_sys_upload)
                .setContentTitle(context.getString(R.string.dt_focus_capture_running))
                .setOngoing(true)
                .build();
    }
}
