/*
 * Checks the share setting UI in two forms. One is a dialog that reports the chosen share type and
 * org ids through a Callback when sharing starts. The other is a view that reports changes to a
 * listener. Successes and share types are collected in lists, so both how many reports arrived and
 * what they held can be asserted. Exceptions and progress are ignored.
 */
package com.alibaba.android.dingtalk.live.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.wukong.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.LiveShareApi;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class LiveShareSettingTest {

    @Test
    public void dialogSharesTheChosenTypeWithAllOrgsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<LiveShareApi.ShareResult> results = new ArrayList<>();
        // Built with the conversation id, a true flag and org ids 5 and 6. Those ids must come
        // back unchanged in the result.
        LiveShareSettingDialog dialog = new LiveShareSettingDialog(activity, "cid-1", true, Arrays.asList(5L, 6L),
                new Callback<LiveShareApi.ShareResult>() {
                    @Override
                    public void onSuccess(LiveShareApi.ShareResult result) {
                        results.add(result);
                    }

                    @Override
                    public void onException(String code, String reason) {
                    }

                    @Override
                    public void onProgress(LiveShareApi.ShareResult data, int progress) {
                    }
                });
        dialog.show();
        // The private label is visible before any choice is made. After the public row is clicked,
        // the public label is visible instead.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_private_permission).getVisibility());
        dialog.findViewById(R.id.layout_public_permission).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_public_permission).getVisibility());
        // Starting the share must call onSuccess exactly once, with share type 1 for the public
        // choice, and must dismiss the dialog.
        dialog.findViewById(R.id.tv_start_share).performClick();

        assertEquals(1, results.size());
        assertEquals(1, results.get(0).shareType);
        assertEquals(Arrays.asList(5L, 6L), results.get(0).orgIds);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void viewReportsOnlyUserChangesAndRefusesPublicWithoutPermission() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveShareSettingView view = new LiveShareSettingView(activity);
        final List<Integer> types = new ArrayList<>();
        // Only share types are recorded; the org ids are ignored.
        view.setShareSettingViewListener(new LiveShareSettingView.IShareSettingViewListener() {
            @Override
            public void onShareChanged(int shareType, List<Long> orgIds) {
                types.add(shareType);
            }
        });
        // Seeding the view with type 0 and the false flag hides the permission rows and must not
        // call the listener. Settings applied from code do not count as changes.
        view.setShareSettings(0, Arrays.asList(5L), false, null);
        assertEquals(View.GONE, view.findViewById(R.id.layout_share_permission).getVisibility());
        assertTrue(types.isEmpty());

        view.findViewById(R.id.btn_switch_share).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_share_permission).getVisibility());
        view.findViewById(R.id.layout_public_permission).performClick();
        view.findViewById(R.id.btn_switch_share).performClick();
        // Three clicks produce exactly two reports, 2 then 0, so one of the clicks produced no
        // report at all.
        assertEquals(Arrays.asList(2, 0), types);
    }
}
