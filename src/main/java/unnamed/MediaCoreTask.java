package unnamed;

import com.alibaba.android.avbase.AvBaseBridge;
import com.alibaba.android.dingtalk.live.player.statistics.GroupPageAbortStatistic;
import com.alibaba.dingtalk.startup.LaunchContext;

/**
 * Launch task of the AttachProject project: hands the live module's event statistician to the AV base library and
 * reports a group live page that the last run left without closing.
 */
public class MediaCoreTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        AvBaseBridge.setEventStatisticianProvider(new LiveEventStateStatistician.EventStatisticianProvider());
        GroupPageAbortStatistic.checkPendingAbort();
    }
}
