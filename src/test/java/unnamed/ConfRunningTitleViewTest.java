/*
 * Robolectric tests for the running-conference title bar. Each test builds a ConfSession and hosts
 * a ConfRunningTitleView in a fresh FragmentActivity through open. It then changes the session or
 * taps the view, and checks the text views, the status tag count, the info sheet fragment or the
 * share-guide popup. The view is initialised and attached before resume, and after pause it stops
 * reacting to member changes. The second test switches the GaeaConfig flag to "false"; resetSwitch
 * sets it back to null after every test so the setting does not leak into later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.conf.ConfInfo;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfRunningTitleViewTest {
    private FragmentActivity page;

    private static ConfSession session(String groupCid) {
        ConfInfo info = new ConfInfo();
        info.title = "Weekly";
        // The conference started 65 seconds ago, so the duration text reads 01:05 or a little
        // more; the assertion checks only the "01:0" prefix, which tolerates up to 01:09 of delay.
        info.startTime = System.currentTimeMillis() - 65_000;
        info.groupCid = groupCid;
        return new ConfSession(info, null, new ConfMember("1", true), IConfSession.ConfState.Running);
    }

    private ConfRunningTitleView open(ConfSession session) {
        // Kept in a field so the click test can reach the activity's fragment manager.
        page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(page);
        page.setContentView(container);
        ConfRunningTitleView title = new ConfRunningTitleView();
        title.init(new AbstractTeleConfView.InitContext(page, null, container, session));
        // The root view is added to the container so the tests below can click it and dispatch
        // pre-draw on its view tree.
        container.addView(title.getRootView());
        return title;
    }

    private String text(ConfRunningTitleView title, int id) {
        return ((TextView) title.getRootView().findViewById(id)).getText().toString();
    }

    @After
    public void resetSwitch() {
        // Runs after each test and sets the flag to null, undoing the "false" set by the v2 test.
        GaeaConfigInterface.getInstance().updateString("conf", "enable_conf_title_info_v3_android", null);
    }

    @Test
    public void theTitleTicksShowsTheRecordingAndLiveTagsAndOpensTheInfoSheet() {
        ConfSession session = session(null);
        ConfMember other = new ConfMember("2", false);
        session.addMember(other);
        // Live status is set before open, so the live tag is the single tag present when the view
        // first binds.
        LiveStatusManager.Companion.from(session).onLiveStatusChange(new LiveStatusEvent(LiveStatusEvent.STATUS_LIVING));
        ConfRunningTitleView title = open(session);
        title.resume(null);
        // Idles the main looper so updates posted to it, such as the duration text, have run
        // before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Weekly", text(title, R.id.conf_running_title));
        assertTrue(text(title, R.id.conf_duration_text).startsWith("01:0"));
        ViewGroup tags = title.getRootView().findViewById(R.id.conf_status_tags_container);
        assertEquals(1, tags.getChildCount());

        // A member starting a local recording adds a second tag, and stopping removes it again.
        session.updateMember(other, ConfMember.StateType.Recording, true);
        assertEquals(2, tags.getChildCount());
        session.updateMember(other, ConfMember.StateType.Recording, false);
        assertEquals(1, tags.getChildCount());

        // After pause, recording changes no longer reach the tag container, so the count stays at
        // 1.
        title.pause(null);
        session.updateMember(other, ConfMember.StateType.Recording, true);
        assertEquals(1, tags.getChildCount());

        // Tapping the title opens the info sheet as a fragment tagged "bottom_info";
        // executePendingTransactions commits it now so the lookup can find it.
        title.getRootView().performClick();
        page.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("bottom_info"));
    }

    @Test
    public void theV2TitleCountsTheMembersInTheConferenceAndMarksAGroupConference() {
        // With the v3 flag set to "false", the view uses the v2 layout that shows a member count
        // and a group marker.
        GaeaConfigInterface.getInstance().updateString("conf", "enable_conf_title_info_v3_android", "false");
        ConfSession session = session("group-1");
        ConfMember other = new ConfMember("2", false);
        session.addMember(other);
        ConfRunningTitleView title = open(session);
        title.resume(null);
        // "2" is self plus the added member, and the group marker shows because the session has a
        // group cid.
        assertEquals("2", text(title, R.id.conf_member_count_text));
        assertEquals(View.VISIBLE, title.getRootView().findViewById(R.id.group_member_count_text).getVisibility());

        // A member who is leaving drops out of the count, 2 becomes 1.
        session.updateMember(other, ConfMember.StateType.Attend, ConfMember.AttendState.Leaving);
        assertEquals("1", text(title, R.id.conf_member_count_text));
    }

    @Test
    public void theShareGuideShowsUntilTheTitleIsTapped() {
        ConfRunningTitleView title = open(session(null));
        title.showShareGuide();
        // The guide popup is shown only after a pre-draw pass, which is dispatched here by hand.
        title.getRootView().getViewTreeObserver().dispatchOnPreDraw();
        PopupWindow guide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(guide.isShowing());

        // Tapping the title dismisses the guide.
        title.getRootView().performClick();
        assertFalse(guide.isShowing());
        // After that tap, a new showShareGuide call shows no popup, neither the old one nor any
        // newer one.
        title.showShareGuide();
        title.getRootView().getViewTreeObserver().dispatchOnPreDraw();
        assertFalse(guide.isShowing());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
