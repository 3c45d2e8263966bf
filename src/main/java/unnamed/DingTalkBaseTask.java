package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;

/**
 * Launch task of the AttachProject project: starts the IPC service manager.
 */
public class DingTalkBaseTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        LaunchUtils2.initServiceManagerAsync();
    }
}
