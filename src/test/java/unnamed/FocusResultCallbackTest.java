/*
 * Checks that a failed focus request shows the error's message text, not its code, as a toast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FocusResultCallbackTest {

    @Test
    public void failedFocusRequestShowsTheReason() {
        new FocusResultCallback().onFail(new ErrorInfo("403", "no permission to focus"));
        // Idling the main looper lets queued work run before the latest toast is read.
        ShadowLooper.idleMainLooper();

        assertEquals("no permission to focus", ShadowToast.getTextOfLatestToast());
    }
}
