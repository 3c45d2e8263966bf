/*
 * Stamps charging or discharging once from the sticky battery broadcast at construction. After
 * that, it stamps again on each power connected or disconnected broadcast. findDischargingStamp
 * gives the checks the start of the current stay on battery, so a window can exclude charging
 * time.
 */
package com.alibaba.doraemon.impl.health.Statistics.feature;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.alibaba.doraemon.impl.health.Statistics.feature.utils.TimeBreaker;
import com.alibaba.doraemon.impl.health.Statistics.power.PowerStatistics;

/**
 * Stamps the device's moves between charging and discharging, from the battery state at start
 * and the power connected / disconnected broadcasts after it.
 */
public class DeviceStatMonitorFeature extends MonitorFeature {
    public static final String SCENE_CHARGING = "scene_charging";
    public static final String SCENE_DISCHARGING = "scene_discharging";

    public DeviceStatMonitorFeature(PowerStatistics statistics, Context context) {
        super(statistics, context);
        // With no context there is no initial stamp and no receiver, so findDischargingStamp
        // returns null.
        if (context == null) {
            return;
        }
        // A null receiver only reads the last sticky battery intent, without registering anything.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Any nonzero plug source counts as charging; a missing intent counts as discharging.
        boolean plugged = battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        stamp(plugged ? SCENE_CHARGING : SCENE_DISCHARGING, "init");
        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The filter holds only two actions, so anything that is not "connected" is
                // "disconnected".
                boolean connected = Intent.ACTION_POWER_CONNECTED.equals(intent.getAction());
                stamp(connected ? SCENE_CHARGING : SCENE_DISCHARGING, intent.getAction());
            }
        }, filter);
    }

    /** The stamp of the current stay on battery, or null while charging. */
    public TimeBreaker.Stamp findDischargingStamp() {
        // Reading the last charging or discharging stamp means a later connect hides an earlier
        // disconnect.
        TimeBreaker.Stamp last = findLastStamp(SCENE_CHARGING, SCENE_DISCHARGING);
        return last != null && SCENE_DISCHARGING.equals(last.key) ? last : null;
    }
}
