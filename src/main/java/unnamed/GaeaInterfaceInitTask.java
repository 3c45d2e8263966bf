/*
 * Starts the Gaea config service at launch in the main process with the logged-in user's id. It
 * installs the native-side providers only when the native library loaded, and then marks the
 * interface initialised. Other processes skip all of it.
 */
package unnamed;

import com.alibaba.dingtalk.gaea.config.GaeaServiceInterface;
import com.alibaba.dingtalk.gaea.config.jni.ConfigServiceJni;
import com.alibaba.dingtalk.startup.LaunchContext;
import com.dingtalk.gaea.android.bridge.NetworkInterfaceMonitorManager;
import com.dingtalk.gaea.android.bridge.SystemInfoManager;
import com.dingtalk.gaea.android.bridgeimpl.NetworkInterfaceMonitorImpl;
import com.dingtalk.gaea.android.bridgeimpl.SystemInfoImpl;

/**
 * Launch task of the AttachProject project.
 */
public class GaeaInterfaceInitTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        if (!ProcessUtils.isMainProcess()) {
            return;
        }
        // -2 means no user has logged in yet.
        long userId = LaunchUtils.getUserId(launchContext.context);
        // For example, user 12345 is passed as "12345", and -2 becomes an empty id.
        GaeaConfig config = new GaeaConfig(userId == -2L ? "" : String.valueOf(userId));
        GaeaServiceInterface service = GaeaServiceInterface.getInterfaceImpl();
        service.start(config);
        // The native side asks these providers for system facts and the cellular network.
        if (ConfigServiceJni.INSTANCE.isLoadLibrarySuccess()) {
            SystemInfoManager.sharedManager().setSystemInfoProvider(new SystemInfoImpl());
            NetworkInterfaceMonitorManager.sharedManager().setNetworkInterfaceMonitorProvider(new NetworkInterfaceMonitorImpl());
        }
        // Runs last, after start and any provider setup, including when the library failed to
        // load.
        service.setGaeaInterfaceInited();
    }
}
