/*
 * Maps each DtChannel to an id of the form dt_channel_ plus the lowercased enum name, and makes
 * sure the system has that channel before returning the id. The lookup is synchronized on the one
 * shared instance.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.android.dingtalkbase.notification.DtChannel;

/**
 * Creates each notification channel the first time it is asked for, and answers its id.
 */
public final class NotificationChannelManager {
    private static final NotificationChannelManager INSTANCE = new NotificationChannelManager();

    public static NotificationChannelManager getInstance() {
        return INSTANCE;
    }

    public synchronized String getChannelId(DtChannel channel) {
        // Locale.ROOT keeps the lowercasing the same whatever the device language, so Mute becomes
        // dt_channel_mute.
        String id = "dt_channel_" + channel.name().toLowerCase(java.util.Locale.ROOT);
        Context context = AppContextHolder.getInstance().getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A channel is created only when absent, so later calls return the id and leave the
        // existing channel as it is.
        if (manager.getNotificationChannel(id) == null) {
            // Mute gets low importance; every other channel gets high.
            int importance = channel == DtChannel.Mute
                    ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_HIGH;
            manager.createNotificationChannel(new NotificationChannel(id, channel.name(), importance));
        }
        return id;
    }
}
