package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;

/**
 * Launch task of the AttachProject project: copies the current remote values of the launch switches into their preferences.
 */
public class ConfigTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        LaunchConfig.refreshAllAb();
    }
}
