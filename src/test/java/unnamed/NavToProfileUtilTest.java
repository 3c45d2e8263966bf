/*
 * Checks that a profile deep link with a phone but no uid asks the contact module to open a
 * profile by phone, carrying the name and the org filter as extras. A link with neither a uid nor
 * a phone is expected to open nothing and show a failure toast. A Robolectric shadow takes the
 * contact module's place and keeps the arguments of the last call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.dingtalk.userbase.ContactInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NavToProfileUtilTest.ProfileOpener.class)
public class NavToProfileUtilTest {

    /** The contact module's profile screen is not here; this records what it is asked to open. */
    @Implements(ContactInterface.class)
    public static class ProfileOpener {
        /**
         * The recorded values are static because the util creates or looks up the contact
         * interface itself, so the test can reach the call only through the class.
         */
        static String phone;
        static String name;
        static Bundle extras;

        @Implementation
        public void showProfileByPhone(Activity activity, String phone, String name, Bundle extras) {
            ProfileOpener.phone = phone;
            ProfileOpener.name = name;
            ProfileOpener.extras = extras;
        }
    }

    @Test
    public void aLinkWithoutUidOpensTheProfileByPhoneAndOneWithNeitherOnlyTells() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The orgId query value is expected as the long 5 under "org_id", and onlySpecificOrg=1 as
        // the boolean true.
        NavToProfileUtil.navToProfile(Uri.parse("dingtalk://dingtalkclient/page/profile?phone=13800000000&name=Ann&orgId=5&onlySpecificOrg=1"), activity);
        assertEquals("13800000000", ProfileOpener.phone);
        assertEquals("Ann", ProfileOpener.name);
        assertEquals(5L, ProfileOpener.extras.getLong("org_id"));
        assertEquals(true, ProfileOpener.extras.getBoolean("onlySpecificOrg"));

        // The static phone still holds the value from the first call, so it is cleared to tell
        // whether the second link opens anything.
        ProfileOpener.phone = null;
        NavToProfileUtil.navToProfile(Uri.parse("dingtalk://dingtalkclient/page/profile?profile=%40bad"), activity);
        assertNull(ProfileOpener.phone);
        // With no usable id and no phone, the only visible result is a toast with the failure
        // string.
        assertEquals(activity.getString(R.string.intent_to_profile_failed), ShadowToast.getTextOfLatestToast());
    }
}
