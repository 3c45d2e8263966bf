/*
 * Exercises LinkMicHandleDialog3 with stub state, previewer and message listeners that record each
 * call into events. The order of preview starts, stops and messages can then be checked as one
 * string. A dialog of type 102 is declined after camera toggles, and a dialog of type 101 is left
 * alone until it times out.
 */
package com.alibaba.android.dingtalk.live.ui.linkmic.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.live.ui.linkmic.LinkMicDialogListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class LinkMicHandleDialog3Test {

    private final List<String> events = new ArrayList<>();

    /**
     * Builds and shows a dialog whose state provider reports beauty off and the front camera,
     * which is why each dialog's first preview starts with front=true.
     */
    private LinkMicHandleDialog3 show(Activity activity, int type) {
        LinkMicHandleDialog3 dialog = new LinkMicHandleDialog3(activity, type, false);
        dialog.stateProvider = new LinkMicHandleDialog3.IStateProvider() {
            @Override
            public boolean isBeautyOn() {
                return false;
            }

            @Override
            public boolean isCameraFront() {
                return true;
            }
        };
        dialog.previewer = new LinkMicHandleDialog3.IPreviewer() {
            @Override
            public void startPreview(ViewGroup container, boolean cameraFront) {
                events.add("preview front=" + cameraFront);
            }

            @Override
            public void stopPreview(ViewGroup container) {
                events.add("stop");
            }
        };
        dialog.messageListener = new LinkMicDialogListener() {
            @Override
            public void onLinkMicClick(Message msg) {
                events.add("msg " + msg.what + " " + msg.obj);
            }
        };
        dialog.show();
        return dialog;
    }

    @Test
    public void inviteIsDeclinedOrExpiresAndThePreviewKeepsTheChosenCamera() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinkMicHandleDialog3 dialog = show(activity, 102);
        // The expected events show these three clicks stopping the preview once and restarting it
        // on the back camera; the decline then stops it and sends message 4 with false.
        dialog.findViewById(R.id.icon_switch_camera).performClick();
        dialog.findViewById(R.id.icon_camera).performClick();
        dialog.findViewById(R.id.icon_camera).performClick();
        dialog.findViewById(R.id.tv_reject).performClick();
        assertFalse(dialog.isShowing());

        // A separator, so the two dialogs' events can be told apart in the single expected string.
        events.add("--");
        LinkMicHandleDialog3 expiring = show(activity, 101);
        // Idling 31 seconds lets the invite expire: the dialog closes, the preview stops and
        // message 4 is sent with true instead of a decline's false.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertFalse(expiring.isShowing());
        assertEquals("[preview front=true, stop, preview front=false, stop, msg 4 false, --, "
                + "preview front=true, stop, msg 4 true]", events.toString());
    }
}
