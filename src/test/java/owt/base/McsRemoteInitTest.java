/*
 * Checks that application launch has already set up OWT, so the test does no setup of its own. It
 * looks at the root EGL context and context initialisation, then checks that the gray switches
 * read from the "conf" config namespace. A non-cached key follows each update, and an update to
 * null reads as false.
 */
package owt.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.mozi.WebrtcGrayConfig;

@RunWith(RobolectricTestRunner.class)
public class McsRemoteInitTest {

    @Test
    public void launchInitialisesOwtAndItsSwitchesComeFromConfConfig() {
        // The Application's AttachProject ran McsRemoteInitTask.
        assertNotNull(OWT.getInstance().getRootEgl());
        assertTrue(ContextInitialization.isInitialized());
        // The hardware encoder stats flag holds its key's default value, as nothing overrides it.
        assertEquals(OwtClientConfig.GrayKey.ADD_HW_CODEC_STATS_0818.defaultValue, WebrtcGrayConfig.sAddHWEncoderStats);

        // useCache=false keys follow each change; cached ones keep their first answer.
        GaeaConfigInterface.getInstance().updateString("conf", "fix_audio_manager_volume", "true");
        assertTrue(OwtClientConfig.get().getProperty(OwtClientConfig.GrayKey.FIX_AUDIO_MANAGER_VOLUME));
        GaeaConfigInterface.getInstance().updateString("conf", "fix_audio_manager_volume", null);
        // Setting the key back to null makes the property read false again.
        assertEquals(false, OwtClientConfig.get().getProperty(OwtClientConfig.GrayKey.FIX_AUDIO_MANAGER_VOLUME));
        // This key is never updated here, so it reads "2000".
        assertEquals("2000", OwtClientConfig.get().getPropertyString(OwtClientConfig.GrayKey.MULTI_PROCESS_START_TIMEOUT));
    }
}
