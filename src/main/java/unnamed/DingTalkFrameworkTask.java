package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.tango.base.TangoInterface;

/**
 * Launch task of the AttachProject project.
 */
public class DingTalkFrameworkTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        // The Weex bridge plugin registers its modules and components.
        TangoInterface tango = TangoInterface.getInstance();
        if (tango != null) {
            tango.init(launchContext.application);
        }
    }
}
