// Stand-in for the card-container SDK's behaviour and performance logs: to android.util.Log.
package com.antfortune.wealth.home.cardcontainer;

import android.util.Log;

public final class ContainerLoggerUtil {

    public static void logBirdnestTemplateAsyncState(String tplId, String time, String state) {
        Log.i("ContainerLogger", "birdnest template " + tplId + " time=" + time + " state=" + state);
    }

    public static void logEventPerformance(String event, String value, String time, String tplId, String alert) {
        Log.i("ContainerLogger", event + "=" + value + " time=" + time + " tplId=" + tplId + " alert=" + alert);
    }
}
