package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.selrovel.protocol.multiprocess.MultiLWP;
import com.selrovel.protocol.multiprocess.MultiProcessUtils;

/**
 * Launch task of the AttachProject project.
 */
public class AliveTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        // the push process keeps the long link alive
        if (MultiProcessUtils.isProcessMatch(launchContext.appContext, "push", android.os.Process.myPid())) {
            MultiLWP.initializePushCore(launchContext.appContext);
        }
    }
}
