/*
 * Checks that StartupModel's login status reads the stored user id at each call: false on a fresh
 * app, true once "PreferenceUtils" holds "pref_user_id" = 7, without the model being rebuilt.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupLoginStatusTest {

    @Test
    public void loggedInOnceEitherFileHoldsAUserId() {
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(StartupModel.getInstance().loginStatus.isLogin());
        // commit() writes synchronously, so the very next isLogin() call sees the id.
        app.getSharedPreferences("PreferenceUtils", Context.MODE_PRIVATE).edit().putLong("pref_user_id", 7).commit();
        assertTrue(StartupModel.getInstance().loginStatus.isLogin());
    }
}
