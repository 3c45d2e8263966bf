package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.alibaba.dingtalk.gaea.config.GaeaServiceInterface;
import com.alibaba.dingtalk.gaea.config.jni.ConfigServiceJni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PreLoginGaeaInitTaskTest {

    @Test
    public void appStartTriesTheNativeEngineAndTheServiceAnswersDefaultsWithoutIt() {
        assertFalse(ConfigServiceJni.INSTANCE.isLoadLibrarySuccess());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("gaea_config")) {
            logged |= item.type == Log.ERROR && item.msg.contains("loadLibrary error");
        }
        assertTrue(logged);

        GaeaServiceInterface service = GaeaServiceInterface.getInterfaceImpl();
        assertEquals("fallback", service.getPreLoginString("dt", "login_tip", "fallback"));
        assertTrue(service.getBoolean("dt", "switch", 42L, true));
        assertEquals(-1L, service.getGlobalVersion());
    }
}
