package unnamed;

import android.content.Context;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.doraemon.health.open.MonitorService;
import com.alibaba.doraemon.health.open.MonitorType;
import com.alibaba.doraemon.health.open.monitor.IMonitor;

/**
 * Launch task of the AttachProject project: starts the crash monitor of the open health platform,
 * which first reports the crashes queued since the last run.
 */
public class OpenHealthTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        Context context = launchContext.appContext;
        IMonitor<?> monitor = MonitorService.getInstance().getMonitor(MonitorType.CRASH);
        monitor.prepare(context);
        monitor.begin(context);
    }
}
