/*
 * Checks that VerfCodeHelper's dialog reports a wrong code, a right code and a cancel to its
 * listener, one result per event. A share for "S1" is announced first, so ShareInfoService can
 * both give the code shown on the device and return the share once that code is entered. The
 * form's child 0 is the code field and child 2 is the confirm button. The main looper is idled
 * before the results are read.
 */
package com.alibaba.android.projection.manager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.projection.idl.model.DevShareInfo;
import com.alibaba.android.projection.idl.service.ShareInfoService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VerfCodeHelperTest {

    @Test
    public void shownCodeFetchesTheShareAndOutsideDismissReportsCancel() {
        DevShareInfo room = new DevShareInfo();
        room.devUid = "42";
        ShareInfoService.getInstance().announce("S1", room);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Object> results = new ArrayList<>();
        ApiEventListener<DevShareInfo> listener = new ApiEventListener<DevShareInfo>() {
            public void onDataReceived(DevShareInfo data) {
                results.add(data);
            }

            public void onException(String code, String reason) {
                results.add(code + "/" + reason);
            }
        };
        new VerfCodeHelper(activity).show("S1", listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup form = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("000000x");
        // A wrong code comes back as 403 with reason "invalid verification code", and the form
        // stays usable for another try.
        form.getChildAt(2).performClick();
        ((EditText) form.getChildAt(0)).setText(ShareInfoService.getInstance().shownCode("S1"));
        // The right code delivers the announced DevShareInfo itself.
        form.getChildAt(2).performClick();
        // Cancelling reports onException with a null code and reason, which the listener writes as
        // "null/null".
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals("403/invalid verification code", results.get(0));
        assertEquals(room, results.get(1));
        assertEquals("null/null", results.get(2));
        // No other callbacks arrive, so each event yields exactly one result.
        assertEquals(3, results.size());
    }
}
