package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.selrovel.protocol.ipc.IPCShareProxy;
import com.selrovel.protocol.multiprocess.service.PushServiceManager;

/**
 * Launch task of the AttachProject project.
 */
public class PushAuthInitTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        // with the push process serving the link, the main process re-registers its callbacks there
        if (IPCShareProxy.isMainProcess() && IPCShareProxy.isMultiProcessEnable()) {
            PushServiceManager.getInstance(launchContext.appContext).refreshPushRegistration();
        }
    }
}
