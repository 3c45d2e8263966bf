/*
 * Logs a user in, saves a profile with one org employee, and opens FlashMinutesPortalFragment in
 * fresh hosts through open(). It checks that the portal mounts the mine list as a child, shows the
 * guide bottom sheet on the first open, and sets a LocalStorage flag so a second open shows no
 * guide. The floating button should start a record only once RECORD_AUDIO is granted. That record
 * carries bizType "2", a "Minutes " title and the employee's corpId, and a further tap leaves the
 * same record in place.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.dingtalk.flashminutes.list.guide.FlashMinutesListGuideBottomContainerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.Map;

import unnamed.AccountManager;
import unnamed.LocalStorage;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class FlashMinutesPortalFragmentTest {

    @Test
    public void portalMountsTheMineListShowsTheGuideOnceAndRecordsOnlyWithTheMicrophone() {
        // login returns the uid under which the profile is saved, so the portal reads the org of
        // the signed-in user.
        long uid = AuthService.getInstance().login("+86-13900000001");
        OrgEmployeeExtensionObject employee = new OrgEmployeeExtensionObject();
        employee.corpId = "ding7";
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        // The profile has a single org employee, so its corpId "ding7" is the one expected in the
        // record.
        profile.orgEmployees = Collections.singletonList(employee);
        AccountManager.getInstance().saveProfile(profile, uid);
        FragmentActivity host = open();
        FlashMinutesPortalFragment portal = (FlashMinutesPortalFragment) host.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        assertTrue(portal.getChildFragmentManager().findFragmentById(R.id.portal_list_container)
                instanceof FlashMinutesPortalMineListFragment);
        // The guide is added to the host's fragment manager under its class-name tag, not to the
        // portal's child manager.
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("FlashMinutesListGuideBottomContainerFragment"));
        // Showing the guide sets the pref_key_flash_minutes_guide flag, and that flag is what
        // suppresses the guide on later opens.
        assertTrue(LocalStorage.getBoolean("pref_key_flash_minutes_guide", false));
        // A second host reads the same LocalStorage flag, so no guide is added there.
        assertNull(open().getSupportFragmentManager().findFragmentByTag("FlashMinutesListGuideBottomContainerFragment"));

        // Without the microphone the tap starts nothing.
        portal.getView().findViewById(R.id.floating_button).performClick();
        assertNull(FlashMinutesInterface.getInstance().getCurrentRecord());

        // Granting the permission on the application's shadow is what lets the next tap pass the
        // microphone check.
        Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        portal.getView().findViewById(R.id.floating_button).performClick();
        Map<String, String> record = FlashMinutesInterface.getInstance().getCurrentRecord();
        assertEquals("2", record.get("bizType"));
        assertTrue(record.get("title").startsWith("Minutes "));
        // The record goes to the user's org.
        assertEquals("ding7", record.get("corpId"));

        // A second tap while that record runs starts no other.
        portal.getView().findViewById(R.id.floating_button).performClick();
        // The == comparison checks identity: the running record must not be replaced, not even by
        // an equal map.
        assertTrue(record == FlashMinutesInterface.getInstance().getCurrentRecord());
    }

    /**
     * Builds a new host, attaches a new portal synchronously, then idles the main looper so posted
     * work such as the child list and the guide is done before returning.
     */
    private static FragmentActivity open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FlashMinutesPortalFragment()).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return host;
    }
}
