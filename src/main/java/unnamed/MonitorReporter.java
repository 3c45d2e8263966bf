package unnamed;

import com.alibaba.alimei.framework.perf.MonitorPriority;

import java.util.Map;

/**
 * The mail module's monitor points: each report (tags and metrics) goes to the log.
 */
public final class MonitorReporter {

    public static void report(MonitorPriority priority, String module, String point, Map tags, Map metrics) {
        LogUtil.log("monitor", priority, module, point, tags, metrics);
    }
}
