/*
 * Checks state that the pre-login startup task is expected to have set up: the config engine's
 * native library is loaded, and the system info and network monitor bridges have providers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.dingtalk.gaea.config.jni.ConfigServiceJni;
import com.dingtalk.gaea.android.bridge.NetworkInterfaceMonitorManager;
import com.dingtalk.gaea.android.bridge.SystemInfoManager;
import com.dingtalk.gaea.android.bridgeimpl.NetworkInterfaceMonitorImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreLoginGaeaInitTaskTest {

    @Test
    public void appStartLoadsTheEngineAndHandsTheBridgesTheirProviders() {
        // Nothing here runs the task, so these checks rely on Robolectric's application startup
        // having run it before the test.
        assertTrue(ConfigServiceJni.INSTANCE.isLoadLibrarySuccess());
        assertEquals(android.os.Build.VERSION.SDK_INT,
                SystemInfoManager.sharedManager().getSystemInfoProvider().getAndroidSdkInt());
        // The network bridge is expected to hold the Android monitor implementation, not merely
        // some provider.
        assertTrue(NetworkInterfaceMonitorManager.sharedManager().getNetworkInterfaceMonitorProvider()
                instanceof NetworkInterfaceMonitorImpl);
    }
}
