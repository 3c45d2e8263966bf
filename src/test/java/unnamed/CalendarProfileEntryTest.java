/*
 * Tests the calendar entry in a colleague's profile header, reached through the
 * "user_profile_entry_calendar" plugin. The InOrgs shadow stands in for the current user, who
 * works in orgs 10 and 20. After the privilege switch is set, the entry gets a header context over
 * an inflated layout, initView runs, and bindData is called with profiles that differ in shared
 * orgs and user type. Visibility, refresh calls and the uid in the started intent are then
 * checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.extensionpoint.EpIProfileHeaderMenu;
import com.alibaba.android.dingtalk.userbase.extensionpoint.ProfileEntryObject;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * instrumentedPackages lets Robolectric apply the InOrgs shadow to UserEngineInterface in the
 * userbase package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CalendarProfileEntryTest.InOrgs.class, instrumentedPackages = "com.alibaba.android.dingtalk.userbase")
public class CalendarProfileEntryTest {

    /** The user stand-in has no one signed in; this test's user works in orgs 10 and 20. */
    @Implements(UserEngineInterface.class)
    public static class InOrgs {
        /**
         * Returns a fresh profile on every call with one employee record for each of orgs 10 and
         * 20.
         */
        @Implementation
        public UserProfileExtensionObject getCurrentUserProfile() {
            UserProfileExtensionObject me = new UserProfileExtensionObject();
            me.orgEmployees = new ArrayList<>();
            for (long orgId : new long[]{10, 20}) {
                OrgEmployeeExtensionObject employee = new OrgEmployeeExtensionObject();
                employee.orgId = orgId;
                me.orgEmployees.add(employee);
            }
            return me;
        }
    }

    @Test
    public void registryEntryShowsForAColleagueAndOpensTheirCalendar() {
        // Turns on the user-privilege setting that the entry reads before deciding whether to
        // show.
        GaeaConfigInterface.a().updateString(GaeaConfigInterface.NO_MODULE, GaeaConfigKey.CALENDAR_USER_PRIVILEGE_SETTINGS_V2, "true");
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] refreshed = {0};
        EpIProfileHeaderMenu entry = (EpIProfileHeaderMenu) PluginManager.getInstance().getPlugin("user_profile_entry_calendar");
        // Inflates the entry's own custom layout with no parent, so findViewById in the context
        // searches only this root.
        final View root = LayoutInflater.from(activity).inflate(entry.getHeaderMenuObject().customLayoutId, null);
        entry.setHeaderContext(new ProfileHeaderContext() {
            public Activity getActivity() {
                return activity;
            }

            public View findViewById(int id) {
                return root.findViewById(id);
            }

            // Counts each visibility refresh the entry requests.
            public void refreshVisible() {
                refreshed[0]++;
            }
        });
        entry.initView();

        // Org 30 alone shares no org with the user's 10 and 20, so the entry stays hidden.
        entry.bindData(profile(42L, 1, 30L));
        assertFalse(entry.isVisible());
        // Org 20 is shared, so the entry shows.
        entry.bindData(profile(42L, 1, 20L, 30L));
        assertTrue(entry.isVisible());
        // Two refresh requests have come from the first two binds.
        assertEquals(2, refreshed[0]);
        // User type 2 hides the entry even though org 20 is shared.
        entry.bindData(profile(42L, 2, 20L));
        assertFalse(entry.isVisible());

        // A click on the root still starts the calendar activity, with the last bound uid 42 in
        // the data URI's "uid" query parameter.
        root.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("42", opened.getData().getQueryParameter("uid"));
    }

    /**
     * Builds a profile with the given uid and user type; orgIds becomes the org list as given,
     * with no copy or sort.
     */
    private static ProfileEntryObject profile(long uid, int userType, Long... orgIds) {
        ProfileEntryObject object = new ProfileEntryObject();
        object.uid = uid;
        object.userObject = new UserProfileExtensionObject();
        object.userObject.userType = userType;
        object.userObject.orgIdList = Arrays.asList(orgIds);
        return object;
    }
}
