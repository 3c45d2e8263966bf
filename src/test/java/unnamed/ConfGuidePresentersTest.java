/*
 * Drives two conference guide presenters against a running ConfSession and an anchor view in a
 * fresh activity. Each presenter follows the sequence create, show, then a pre-draw dispatch on
 * the anchor, after which the latest PopupWindow from the shadow application tells whether a tip
 * appeared. The session's local extension keeps which guides were shown: "conf_auto_mute_tips" and
 * "conf_cloud_record_tips". Each test ends by terminating the session.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;

/** The newbie guides of a running conference: auto mute for a large meeting, cloud record for its creator. */
@RunWith(RobolectricTestRunner.class)
public class ConfGuidePresentersTest {

    /**
     * Gives the anchor a 100 by 40 size inside a frame set as the content of a started activity,
     * so it is attached for the popup.
     */
    private static View anchor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor, 100, 40);
        activity.setContentView(root);
        return anchor;
    }

    /**
     * Returns null while no popup has been created in this test's application.
     */
    private static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The tip's text: its root holds the content's frame, whose view is the text. */
    private static TextView tipContent(PopupWindow window) {
        // The casts hold only for the tip layout described above; another layout would throw
        // ClassCastException.
        return (TextView) ((ViewGroup) ((ViewGroup) window.getContentView()).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void theAutoMuteGuideShowsOnceTheSeventhMemberJoinsAndOnlyOnce() {
        GaeaConfigInterface.getInstance().updateString("conf", "enable_conf_auto_mute_android", "true");
        // The helper from ConfSessionManagersTest provides a session that is already running,
        // under the id "am1".
        ConfSession session = ConfSessionManagersTest.runningSession("am1");
        // Adds five members, which the first check below expects to be too few for the tip.
        for (int i = 1; i <= 5; i++) {
            session.addMember(new ConfMember("m" + i, false));
        }
        View anchor = anchor();
        AutoMuteGuidePresenter presenter = new AutoMuteGuidePresenter();
        presenter.create(session, anchor);
        presenter.show();
        // The presenter places its tip from a pre-draw callback, so the pass must be dispatched by
        // hand.
        anchor.getViewTreeObserver().dispatchOnPreDraw();
        assertNull(latestPopup());

        // The member listener that show added re-checks on each join.
        session.addMember(new ConfMember("m7", false));
        anchor.getViewTreeObserver().dispatchOnPreDraw();
        PopupWindow window = latestPopup();
        assertTrue(window.isShowing());
        assertEquals(AppContextHolder.getString(R.string.dt_conf_set_member_auto_mute), tipContent(window).getText().toString());
        // Showing the tip stores TRUE under "conf_auto_mute_tips", the mark the second presenter
        // sees.
        assertEquals(Boolean.TRUE, session.getLocalExtension().get("conf_auto_mute_tips"));

        // A tap on the tip closes it; the guide, once shown, does not come back for this user.
        tipContent(window).performClick();
        assertFalse(window.isShowing());
        presenter.destroy();
        AutoMuteGuidePresenter again = new AutoMuteGuidePresenter();
        again.create(session, anchor);
        again.show();
        anchor.getViewTreeObserver().dispatchOnPreDraw();
        // No new popup is created: the latest one is still the closed window.
        assertEquals(window, latestPopup());
        again.destroy();
        // Clears the switch and ends the session, so later tests start from the default.
        GaeaConfigInterface.getInstance().updateString("conf", "enable_conf_auto_mute_android", null);
        TeleConfMoziHelper.terminateSession();
    }

    @Test
    public void theCloudRecordGuideShowsToTheCreatorUnlessTwoGuidesWereShown() {
        // Starting the conference from this device makes the current user its creator, with "u2"
        // invited.
        IConfSession session = ConfEngine.getInstance().startConf("video_conf", Collections.singletonList("u2"));
        ((ConfSession) session).moveTo(IConfSession.ConfState.Running);
        View anchor = anchor();
        // Both guide marks are set, so the cloud record guide stays hidden.
        session.getLocalExtension().put("conf_auto_mute_tips", true);
        session.getLocalExtension().put("conf_cloud_record_tips", true);
        CloudRecordGuidePresenter blocked = new CloudRecordGuidePresenter();
        blocked.create(session, anchor);
        blocked.show();
        anchor.getViewTreeObserver().dispatchOnPreDraw();
        assertNull(latestPopup());

        // With only the auto mute mark left, the cloud record guide may show.
        session.getLocalExtension().remove("conf_cloud_record_tips");
        CloudRecordGuidePresenter presenter = new CloudRecordGuidePresenter();
        presenter.create(session, anchor);
        presenter.show();
        anchor.getViewTreeObserver().dispatchOnPreDraw();
        PopupWindow window = latestPopup();
        assertNotNull(window);
        assertTrue(window.isShowing());
        assertEquals(AppContextHolder.getString(R.string.dt_conf_guide_cloud_record), tipContent(window).getText().toString());
        // Dismissing with true closes the window at once.
        presenter.dismiss(true);
        assertFalse(window.isShowing());
        TeleConfMoziHelper.terminateSession();
    }
}
