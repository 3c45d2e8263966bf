// Stand-in for the app-monitor SDK's alarm points: each success or failure goes to the Doraemon statistics artifact
// ("STATISTICS") as a rate record, where the app's other metrics are kept.
package com.alibaba.mtl.appmonitor;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

public final class AppMonitor {

    public static final class Alarm {

        public static void commitSuccess(String module, String point, String arg) {
            Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
            if (statistics != null) {
                statistics.commitRateSuccess(module, point, arg);
            }
        }

        public static void commitFail(String module, String point, String errorCode, String arg) {
            Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
            if (statistics != null) {
                statistics.commitRateFail(module, point, arg, errorCode, null);
            }
        }
    }
}
