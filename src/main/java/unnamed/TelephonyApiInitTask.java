package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;

/**
 * Launch task of the AttachProject project: starts the conference module (TeleConfMoziHelper.init).
 */
public class TelephonyApiInitTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        TeleConfMoziHelper.init(launchContext.context);
    }
}
