package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;

/**
 * Launch task of the AttachProject project.
 */
public class EmojInitTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
    }
}
