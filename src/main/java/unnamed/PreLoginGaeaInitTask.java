package unnamed;

import com.alibaba.dingtalk.gaea.config.GaeaServiceInterface;
import com.alibaba.dingtalk.gaea.config.jni.ConfigServiceJni;
import com.alibaba.dingtalk.startup.LaunchContext;

/**
 * Launch task of the AttachProject project.
 */
public class PreLoginGaeaInitTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        // The config service serves the main process only.
        if (!ProcessUtils.isMainProcess()) {
            return;
        }
        try {
            ConfigServiceJni.INSTANCE.loadLibrary();
        } catch (Throwable e) {
            // loadLibrary has logged it; without the engine the service keeps answering defaults.
        }
        GaeaServiceInterface service = GaeaServiceInterface.getInterfaceImpl();
        service.initService(launchContext.application);
        service.startPreLogin();
    }
}
