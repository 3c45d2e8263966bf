/*
 * Checks that StateUpdaterFactory.create picks the updater class from its integer type: 0 yields a
 * NoOpStateUpdater and 2 a ShareStateUpdater. It then runs the share updater on a Robolectric
 * activity and expects a showing ProgressDialog. After the dialog is dismissed, the listener must
 * have been called exactly once.
 */
package com.alibaba.android.dingtalk.live.ui.anchor.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.alibaba.android.dingtalkbase.utils.IActionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.NoOpStateUpdater;
import unnamed.ShareStateUpdater;

@RunWith(RobolectricTestRunner.class)
public class StateUpdaterFactoryTest {

    @Test
    public void typeChoosesTheUpdaterWhoseDialogReportsItsEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A counter rather than a flag, so that a second onDone call would fail the check below.
        final AtomicInteger done = new AtomicInteger();
        IActionListener listener = new IActionListener() {
            @Override
            public void onDone() {
                done.incrementAndGet();
            }
        };
        IStateUpdater.UpdaterParams params = new IStateUpdater.UpdaterParams("Sharing", "Please wait", false, false, true);
        assertTrue(IStateUpdater.StateUpdaterFactory.create(activity, 0, params, listener) instanceof NoOpStateUpdater);
        IStateUpdater updater = IStateUpdater.StateUpdaterFactory.create(activity, 2, params, listener);
        assertTrue(updater instanceof ShareStateUpdater);

        updater.update();
        // getLatestDialog returns the most recently shown dialog, which here must be the one
        // update opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog);
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        // Runs callbacks the dismissal posted to the main looper, so the count is read only after
        // they have had their chance to fire.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, done.get());
    }
}
