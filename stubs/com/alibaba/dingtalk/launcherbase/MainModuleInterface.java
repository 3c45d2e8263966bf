// Stand-in for the maker's main-module interface, as its plugin base class (the registry builds its subclass): config
// reads go to the config store, links open through the system (ACTION_VIEW), notifications post through the
// NotificationManager.
package com.alibaba.dingtalk.launcherbase;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.doraemon.Doraemon;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AlarmMessage;
import unnamed.PluginManager;

public class MainModuleInterface {

    static final String NOTIFICATION_CHANNEL = "main_module";

    private static final MainModuleInterface BASE = new MainModuleInterface();
    private static final AtomicInteger NOTIFICATION_IDS = new AtomicInteger();

    /** The plugin registered for this module, or this base when the registry has none. */
    public static MainModuleInterface getInstance() {
        MainModuleInterface plugin = PluginManager.getInstance().getPlugin(MainModuleInterface.class);
        return plugin != null ? plugin : BASE;
    }

    public static MainModuleInterface w() {
        return getInstance();
    }

    public boolean getBoolean(String module, String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBoolean(module, key, defaultValue);
    }

    public boolean getConfigBoolean(String module, String key, boolean defaultValue) {
        return getBoolean(module, key, defaultValue);
    }

    public boolean isSwitchOn(String module, String key, boolean defaultValue) {
        return getBoolean(module, key, defaultValue);
    }

    public String getString(String module, String key, String defaultValue) {
        return GaeaConfigInterface.getInstance().getString(module, key, defaultValue);
    }

    /** Whether the app handles the uri inside itself; this base leaves every uri to openUri. */
    public boolean handleUri(Activity activity, Uri uri, Bundle extras) {
        return false;
    }

    /** Opens the uri with whatever the system has for it; false when nothing can. */
    public boolean openUri(Activity activity, Uri uri, Bundle extras) {
        if (activity == null || uri == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString().trim()));
        if (extras != null) {
            intent.putExtras(extras);
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public boolean openUri(Activity activity, Uri uri, Intent extras) {
        return openUri(activity, uri, extras == null ? null : extras.getExtras());
    }

    public boolean openLink(Activity activity, Uri uri, Bundle extras) {
        return openUri(activity, uri, extras);
    }

    public boolean navigate(Activity activity, Uri uri, Bundle extras) {
        return openUri(activity, uri, extras);
    }

    /** File preview belongs to the file module, which is not here. */
    public void openFilePreview(Activity activity, int source, int iconRes, String fileName, String size,
                                String url, String type, int flags) {
    }

    /** Opens the album picker of the main module, which is not here. */
    public void a(Activity activity, String packageName, Bundle extras) {
    }

    /** Alarms handed to sendAlarm, with their webhook; the webhook server is not contacted. */
    public final java.util.List<Object[]> sentAlarms = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Alarms go to a webhook server that is not here: the alarm is kept and written to the log instead. */
    public void sendAlarm(AlarmMessage alarm, String webhookUrl, int type) {
        sentAlarms.add(new Object[]{alarm, webhookUrl, type});
        if (alarm != null) {
            Log.w("MainModuleInterface", "alarm " + alarm.alarmId + "/" + alarm.alarmCode + " " + alarm.title + " "
                    + alarm.params + " (" + type + ") for " + webhookUrl);
        }
    }

    /** Posts a notification; tapping it opens the url, when there is one. */
    public void showNotification(String title, String content, String url) {
        Context context = Doraemon.getContext();
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL, NOTIFICATION_CHANNEL,
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, NOTIFICATION_CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.getPackageName());
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(NOTIFICATION_CHANNEL, NOTIFICATION_IDS.incrementAndGet(), builder.build());
    }
}
