package unnamed;

import com.alibaba.alimei.framework.perf.MonitorPriority;

/**
 * The mail module's performance points: a failed point goes to the monitor.
 */
public final class PerfMonitor {

    public static void reportFailure(MonitorPriority priority, String module, String point) {
        MonitorReporter.report(priority, module, point, null, null);
    }
}
