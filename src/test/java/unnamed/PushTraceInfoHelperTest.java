/*
 * Checks that PushTraceInfoHelper.push eventually hands the given track model to the tracking
 * interface, where it lands in getPushed().
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.track.TrackInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PushTraceInfoHelperTest {

    @Test
    public void theTrackModelIsPushedOnTheMainThreadAfterTheLookup() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        TrackModel model = new TrackModel();
        PushTraceInfoHelper.push(activity, "2021001", 1700000000000L, model);
        // The model reaches the tracker only after work that the test thread does not wait for.
        // The loop therefore polls up to 100 times, sleeping 50 ms and draining the main looper
        // each round, for roughly five seconds in all.
        for (int i = 0; i < 100 && !TrackInterface.getInterfaceImpl().getPushed().contains(model); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(TrackInterface.getInterfaceImpl().getPushed().contains(model));
    }
}
