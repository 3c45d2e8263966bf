package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;

/**
 * Launch task of the AttachProject project.
 */
public class SyncTaskV2 extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
    }
}
