package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.wukong.im.IMEngine;

/**
 * Launch task of the AttachProject project.
 */
public class IMEngineTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        IMEngine.launch(launchContext.context);
    }
}
