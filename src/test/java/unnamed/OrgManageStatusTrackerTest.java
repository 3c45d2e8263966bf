/*
 * Checks that an org status tracker follows local broadcasts and that an intent rewriter copies
 * the tracked org's ids, name, status and latest manage info into each intent it rewrites.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.model.OrgManageInfoObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrgManageStatusTrackerTest {

    /**
     * Builds a manage info object with only its auth status set, so each broadcast can be told
     * apart by status.
     */
    private static OrgManageInfoObject info(int authStatus) {
        OrgManageInfoObject info = new OrgManageInfoObject();
        info.authStatus = authStatus;
        return info;
    }

    @Test
    public void trackedOrgStateFollowsItsBroadcastsAndGoesIntoEachIntent() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The tracker watches org 5; the values 5, 7 and "Org" show up later as the org id,
        // department id and node name in the intent.
        OrgManageStatusTracker tracker = new OrgManageStatusTracker(activity, 5L, "Org", 7L, 2, 1);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity.getApplicationContext());
        // This broadcast is for org 6 with status 3, and since the intent later shows status 2, it
        // must not change the tracked state.
        broadcasts.sendBroadcast(new Intent("com.workapp.ACTION_MANAGE_ORG_UPDATE_VERIFY").putExtra("org_id", 6L).putExtra("key_org_manage_info", (Parcelable) info(3)));
        broadcasts.sendBroadcast(new Intent("com.workapp.ACTION_MANAGE_ORG_UPDATE_VERIFY").putExtra("org_id", 5L).putExtra("key_org_manage_info", (Parcelable) info(2)));
        broadcasts.sendBroadcast(new Intent("com.workapp.ACTION_HAS_CREATE_ALL_ORG_GROUP").putExtra("intent_key_has_create_all_org_group", true));
        // Local broadcasts are delivered through a main-thread handler, so the main looper is
        // idled before the tracker's state is read.
        shadowOf(Looper.getMainLooper()).idle();
        OrgManageInfoObject latest = info(2);
        tracker.updateOrgManageInfo(latest);

        // The rewriter reads the tracker at call time, so it sees every update made above.
        Intent intent = new OrgManageIntentRewriter(tracker).onIntentRewrite(new Intent());
        assertEquals(5L, intent.getSerializableExtra("display_enterprise_oid"));
        assertEquals(7L, intent.getSerializableExtra("display_department_oid"));
        assertEquals("Org", intent.getStringExtra("bread_node_name"));
        assertEquals(2, intent.getSerializableExtra("intent_key_verify_status"));
        assertEquals(true, intent.getSerializableExtra("intent_key_has_create_all_org_group"));
        // The intent holds the very info object passed to updateOrgManageInfo, not a copy.
        assertSame(latest, intent.getSerializableExtra("intent_key_org_manage_info"));
    }
}
