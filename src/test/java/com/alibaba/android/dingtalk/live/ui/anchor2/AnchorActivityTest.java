/*
 * Drives AnchorActivity under Robolectric through two anchor flows: switching stream clarity and
 * then stopping the live, and sharing the live with the signed-in user's organization. Each test
 * starts the activity from an Intent carrying a cid and a LiveInfoObject, opens the more menu and
 * picks rows through clickItem. The first test reads the AnchorStrategyImpl held in
 * AnchorManager's pathKey to check bitrate changes, and expects pathKey to be cleared once the
 * live stops.
 */
package com.alibaba.android.dingtalk.live.ui.anchor2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.dingtalk.live.anchor.AnchorManager;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.anchor.IAnchorStrategy;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.wukong.auth.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import unnamed.AccountManager;
import unnamed.AnchorStrategyImpl;
import unnamed.LiveShareApi;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class AnchorActivityTest {

    /**
     * Clicks a row in either a support or a platform AlertDialog, then idles the main looper so
     * the click's posted work finishes before the caller reads the next dialog.
     */
    private static void clickItem(Dialog dialog, int position) {
        ListView list = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView()
                : ((android.app.AlertDialog) dialog).getListView();
        // Fires the list's item click listener with the row view and position, passing the
        // position as the id too.
        list.performItemClick(list.getChildAt(position), position, position);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anchorSwitchesClarityAndStopsTheLive() {
        LiveInfoObject info = new LiveInfoObject();
        info.liveUuid = "live-1";
        info.nick = "Ann";
        // Starting at code level 1, the strategy uses the plain bitrate of 800; the HD extra of
        // 1500 applies only after the switch to level 3 below.
        info.codeLevel = 1;
        Intent intent = new Intent().putExtra("cid", "cid-1").putExtra("intent_key_live_info_object", info)
                .putExtra("intent_extra_live_bitrate", 800L).putExtra("intent_extra_live_bitrate_hd", 1500L);
        AnchorActivity activity = Robolectric.buildActivity(AnchorActivity.class, intent).setup().get();
        AnchorStrategyImpl strategy = (AnchorStrategyImpl) AnchorManager.getInstance().pathKey;
        assertEquals(800L, strategy.getVideoEncoderBitrate());
        // Asking the factory again with another key and cid returns the same instance, so the
        // strategy already held is reused.
        assertSame(strategy, IAnchorStrategy.AnchorStrategyFactory.obtainStrategy("other", "cid-2", activity));

        activity.findViewById(R.id.btn_live_more).performClick();
        // Row 1 of the more menu, then row 1 of the list it opens, raise codeLevel from 1 to 3,
        // switching the encoder to 1500 and the label to the high-level string.
        clickItem(ShadowDialog.getLatestDialog(), 1);
        clickItem(ShadowDialog.getLatestDialog(), 1);
        assertEquals(3, activity.anchorModel.getLiveInfo().codeLevel);
        assertEquals(1500L, strategy.getVideoEncoderBitrate());
        assertEquals(activity.getString(R.string.dt_lv_live_code_level_high),
                ((TextView) activity.findViewById(R.id.live_code_level)).getText().toString());

        // Confirming the stop dialog sets status 3, finishes the activity and clears pathKey once
        // the looper has been idled.
        activity.findViewById(R.id.btn_live_stop).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.anchorModel.getLiveInfo().status);
        assertTrue(activity.isFinishing());
        assertNull(AnchorManager.getInstance().pathKey);
    }

    @Test
    public void anchorSharesTheLiveWithTheSignedInUsersOrg() {
        // Logs a user in and saves a profile whose only employee entry is org 42, named Acme, so
        // the share dialog has an org to show.
        long uid = AuthService.getInstance().login("+86-13900000000");
        OrgEmployeeExtensionObject employee = new OrgEmployeeExtensionObject();
        employee.orgId = 42;
        employee.orgName = "Acme";
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.orgEmployees = Collections.singletonList(employee);
        AccountManager.getInstance().saveProfile(profile, uid);
        LiveInfoObject info = new LiveInfoObject();
        info.liveUuid = "live-2";
        Intent intent = new Intent().putExtra("cid", "cid-share").putExtra("intent_key_live_info_object", info);
        AnchorActivity activity = Robolectric.buildActivity(AnchorActivity.class, intent).setup().get();

        activity.findViewById(R.id.btn_live_more).performClick();
        // Row 0 of the more menu opens the share dialog; pressing start share records share type 2
        // for this cid.
        clickItem(ShadowDialog.getLatestDialog(), 0);
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("Acme", ((TextView) share.findViewById(R.id.tv_org_tips)).getText().toString());
        share.findViewById(R.id.tv_start_share).performClick();
        assertEquals(2, LiveShareApi.getShareType("cid-share"));
    }
}
