package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.doraemon.Doraemon;

/**
 * Launch task of the AttachProject project: gives the base library the app context and starts its
 * lifecycle monitor, so the first activities are followed.
 */
public class DoraemonTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        if (Doraemon.sContext == null) {
            Doraemon.sContext = launchContext.appContext;
        }
        Doraemon.getArtifact("LIFECYCLE");
    }
}
