/*
 * Exercises the H5 registry's static state. Activities registered by app id are returned unless
 * they are finishing, referrer info stored under an integer key is handed out once, and an H5 id
 * is derived from a URL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H5RegistryTest {

    @Test
    public void activitiesAreFoundByAppIdAndReferrerInfoIsTakenOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        // Finishing before registering makes the lookup of gone return null even though it was
        // registered.
        finishing.finish();
        H5Registry.registerActivity("app", activity);
        H5Registry.registerActivity("gone", finishing);
        assertSame(activity, H5Registry.getActivity("app"));
        assertNull(H5Registry.getActivity("gone"));

        H5Registry.putReferrerInfo(3, "r");
        assertEquals("r", H5Registry.takeReferrerInfo(3).getString("referrerInfo"));
        // The second take returns null, so taking also removes the entry.
        assertNull(H5Registry.takeReferrerInfo(3));
        assertEquals("H5_h", H5Registry.buildH5Id("https://h/x"));
    }
}
