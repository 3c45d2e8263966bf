/*
 * Drives the live setting bottom sheet from a host activity and checks what the host receives when
 * that activity is torn down. The host stores the request code and keeps the result intent only
 * when the result code is RESULT_OK. A null result at the end would therefore mean the fragment
 * reported a non-OK result, or no result at all.
 */
package com.alibaba.android.dingtalk.live.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.CompoundButton;

import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.live.ui.IActivityOnResultListener;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class LiveSettingFragmentTest {

    /**
     * Records the last onActivityResult call it receives. Until a call arrives, requestCode stays
     * 0 and result stays null.
     */
    public static class Host extends FragmentActivity implements IActivityOnResultListener {
        int requestCode;
        Intent result;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            // The data is dropped for any non-OK code, so the later getSerializableExtra call
            // fails on null unless the fragment reports RESULT_OK.
            this.result = resultCode == RESULT_OK ? data : null;
        }
    }

    @Test
    public void groupLiveSettingsAreEditedAndHandedToTheHostOnDestroy() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        Host host = controller.get();
        CommerceAbilityObject commerce = new CommerceAbilityObject();
        commerce.publicShareAllowed = true;
        // The request code 7 passed here is the value asserted on the host after destroy. The
        // commerce object has publicShareAllowed set before it is handed in.
        LiveSettingFragment fragment = LiveSettingFragment.newSettingInstance(new SettingObject(), "cid-1", 7, "chat",
                new LiveInfoObject(), commerce);
        fragment.show(host.getSupportFragmentManager(), "setting");
        // Idling the main looper lets the show transaction commit, so getDialog returns the
        // displayed sheet.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = fragment.getDialog();

        sheet.findViewById(R.id.btn_switch_share).performClick();
        sheet.findViewById(R.id.layout_public_permission).performClick();
        CompoundButton thumbup = sheet.findViewById(R.id.switch_thumbup);
        // Checking the thumb-up switch raises a confirmation dialog. Pressing its positive button
        // leaves the switch unchecked, and the saved setting then has thumbupDisabled true.
        thumbup.performClick();
        assertTrue(thumbup.isChecked());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(thumbup.isChecked());

        // The setting reaches the host only when the activity is destroyed. The expected share
        // type 1 follows from the share switch click and the public option click.
        controller.pause().stop().destroy();
        assertEquals(7, host.requestCode);
        SettingObject setting = (SettingObject) host.result.getSerializableExtra("SettingObject");
        assertEquals(1, setting.shareType);
        assertTrue(setting.thumbupDisabled);
    }
}
