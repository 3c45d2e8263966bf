package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Launch task of the AttachProject project: starts the bundle framework with the app context, so
 * its modules find their services.
 */
public class BundleFrameworkTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        LauncherApplicationAgent.getInstance().attach(launchContext.appContext);
    }
}
