// Stand-in for the light-app runtime's alarm monitor: logs each warning it is given (no alarm server here).
package com.alibaba.lightapp.runtime.monitor;

import android.util.Log;

import java.util.Map;

public class AlarmManager {
    private static final AlarmManager INSTANCE = new AlarmManager();

    public static AlarmManager getInstance() {
        return INSTANCE;
    }

    public void warn(Map<String, String> warning) {
        Log.w("AlarmManager", String.valueOf(warning));
    }
}
