// Stand-in for the light-app runtime's statistics: logs how long a task waited for its thread.
package com.alibaba.lightapp.runtime.monitor;

import android.util.Log;

public final class DTStatistics {
    private DTStatistics() {
    }

    public static void commitDoraemonThreadScheduleTime(String name, long startTime) {
        Log.d("DTStatistics", name + " waited " + (System.currentTimeMillis() - startTime) + " ms");
    }
}
