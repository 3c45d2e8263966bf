/*
 * Runs with Robolectric and checks what has already happened once the application is up, before
 * any test code acts. It expects a single-process flag of "1" in the "multi_lwp" preferences and a
 * "destroy" call sent as an IPC broadcast addressed to the app's own uid.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.selrovel.protocol.multiprocess.MultiProcessUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinkStartTest {

    @Test
    public void appStartRunsTheLinkInOneProcessAndTellsPushToQuitWithoutTheSwitch() {
        Application app = RuntimeEnvironment.getApplication();

        // A missing preference gives the "" default, so the assertion fails instead of throwing.
        assertEquals("1", app.getSharedPreferences("multi_lwp", Context.MODE_PRIVATE).getString("run_single_mode", ""));
        assertTrue(MultiProcessUtils.isSingleModeSet());
        boolean destroySent = false;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // The flag is OR-ed over every recorded broadcast, so any one intent that matches the
            // action, the call name and the uid passes, whatever its position in the list.
            destroySent |= "com.selrovel.protocol.multiprocess.IPC_CALL".equals(intent.getAction())
                    && "destroy".equals(intent.getStringExtra("ipc-call"))
                    && intent.getIntExtra("app-uid", 0) == app.getApplicationInfo().uid;
        }
        assertTrue(destroySent);
    }
}
