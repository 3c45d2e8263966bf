package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.selrovel.protocol.ipc.IPCShareProxy;
import com.selrovel.protocol.multiprocess.MultiLWP;

/**
 * Launch task of the AttachProject project.
 */
public class AuthInitTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        // the main process starts the long link, in multi- or single-process mode
        if (IPCShareProxy.isMainProcess()) {
            MultiLWP.initialize(launchContext.appContext);
        }
    }
}
