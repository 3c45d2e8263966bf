package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.doraemon.impl.health.Statistics.power.PowerStatistics;
import com.alibaba.doraemon.impl.health.Statistics.stats.PowerStats;

/**
 * Launch task of the AttachProject project: starts the power monitor, whose checks run while its
 * switch is on.
 */
public class MonitorInitTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        new PowerStatistics(launchContext.appContext, new PowerStats()).start();
    }
}
