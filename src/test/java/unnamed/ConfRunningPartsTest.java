/*
 * Robolectric tests of parts of the running conference page: the acting-node selectors speaker
 * mode uses, the large tile's tap handling, and two setting rows, all on sessions from
 * ConfSessionManagersTest.runningSession. The started helper initialises a selector on the
 * session, counts each acting-node change in the changes array and resumes the selector, so tests
 * can check both the chosen node and how many changes were reported. Each test ends by terminating
 * the session.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.VoiceActiveDetectService;
import com.alibaba.android.teleconf.mozi.fragment.speaker.shared.SpeakerModeSharedData;
import com.alibaba.android.teleconf.mozi.fragment.speaker.vad.selector.AbstractVadActingNodeSelector;
import com.alibaba.android.teleconf.mozi.manager.MCSViewState;
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey;

import android.app.Activity;
import android.widget.LinearLayout;

import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Parts of the running conference page (speaker mode's acting-node selectors, the large tile's taps, setting rows)
 * on a session started from an invite. */
@RunWith(RobolectricTestRunner.class)
public class ConfRunningPartsTest {
    /**
     * A one-element array lets the lambda in started increment it. JUnit makes a new instance for
     * each test method, so the count starts at 0 in every test.
     */
    private final int[] changes = new int[1];

    /**
     * The change listener is registered after init and before resume, so any change reported from
     * resume on is counted.
     */
    private <T extends AbstractVadActingNodeSelector> T started(T selector, IConfSession session) {
        selector.init(session);
        selector.setActingNodeChangeListener(() -> changes[0]++);
        selector.resume(null);
        return selector;
    }

    @After
    public void end() {
        TeleConfMoziHelper.terminateSession();
    }

    @Test
    public void theVoiceActiveRemoteMemberActsUntilSpeakerModeVadIsSwitchedOff() {
        ConfSession session = ConfSessionManagersTest.runningSession("v1");
        ConfMember guest = new ConfMember("5", false);
        session.addMember(guest);
        VadStreamNodeSelector selector = started(new VadStreamNodeSelector(), session);
        // No member has been reported as speaking yet, so nothing acts.
        assertNull(selector.getActingNode());

        session.getAPI(VoiceActiveDetectService.class).setActiveMember(guest);
        // Reporting uid 5 as active makes it the acting node and counts one change. The node
        // compares equal to a new MemberNode for the same member.
        assertEquals(new MemberNode(guest), selector.getActingNode());
        assertEquals(1, changes[0]);
        // silence keeps the last speaker acting
        session.getAPI(VoiceActiveDetectService.class).setActiveMember(null);
        assertSame(guest, selector.getActingNode().getMember());

        // Switching the SpeakerModeVad setting off clears the acting node and counts a second
        // change. After pause, new voice activity adds no further change.
        SettingManager.getSetting(session, TeleSettingKey.SpeakerModeVad).setValue(false);
        assertNull(selector.getActingNode());
        assertEquals(2, changes[0]);
        selector.pause(null);
        session.getAPI(VoiceActiveDetectService.class).setActiveMember(session.getSelf());
        assertEquals(2, changes[0]);
    }

    @Test
    public void aOneToOneCallActsTheOtherMemberWhileExactlyTwoAttend() {
        ConfSession session = ConfSessionManagersTest.runningSession("o1");
        ConfMember peer = new ConfMember("6", false);
        session.addMember(peer);
        ActiveOneToOneNodeSelector selector = started(new ActiveOneToOneNodeSelector(), session);
        // With only the local user and one peer, the peer acts as soon as the selector resumes,
        // which counts one change.
        assertSame(peer, selector.getActingNode().getMember());

        // Adding a third member and updating the peer leaves more than two attendees, so no node
        // acts and the count reaches 2.
        session.addMember(new ConfMember("7", false));
        session.updateMember(peer, ConfMember.StateType.Attend, ConfMember.AttendState.Active);
        assertNull(selector.getActingNode());
        assertEquals(2, changes[0]);
    }

    @Test
    public void failOverActsSelfAndFocusFollowsTheCommandedSpeaker() {
        ConfSession session = ConfSessionManagersTest.runningSession("f1");
        // The fail-over selector makes the local user act as soon as it resumes.
        assertSame(session.getSelf(), started(new FailOverNodeSelector(), session).getActingNode().getMember());

        ConfMember speaker = new ConfMember("8", false);
        session.addMember(speaker);
        FocusNodeSelector focus = started(new FocusNodeSelector(), session);
        // The focus selector acts no one until a speaker is commanded. It then acts that member,
        // with one change counted.
        assertNull(focus.getActingNode());
        session.commandSpeaker(speaker);
        assertSame(speaker, focus.getActingNode().getMember());
        assertEquals(1, changes[0]);
    }

    @Test
    public void tappingTheLargeTileShowsTheGalleryAndDoubleTapHidesItWhenEnteringFullScreen() {
        ConfSession session = ConfSessionManagersTest.runningSession("t1");
        MCSViewState viewState = MCSViewState.getInstance(session);
        VadLargeNodeGestureListener gestures = new VadLargeNodeGestureListener();
        gestures.session = session;
        // The consumer flips MCSViewState's full-screen flag, so each gesture's effect can be read
        // back from the view state.
        gestures.fullScreenConsumer = () -> viewState.setFullScreen(!viewState.isFullScreen());
        SpeakerModeSharedData shared = SpeakerModeSharedData.getInstance(session);

        // A double tap enters full screen and hides the gallery in the shared speaker data. A
        // single tap then leaves full screen and shows the gallery again.
        gestures.onDoubleTap();
        assertTrue(viewState.isFullScreen());
        assertFalse(shared.getGalleryVisible());
        gestures.onClick(null);
        assertFalse(viewState.isFullScreen());
        assertTrue(shared.getGalleryVisible());
    }

    @Test
    public void theHideNotJoinedRowSwitchesTheSessionSettingAndFollowsItWhileResumed() {
        ConfSession session = ConfSessionManagersTest.runningSession("h1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout panel = new LinearLayout(activity);
        HideNotJoinedMemberItem item = new HideNotJoinedMemberItem();
        item.initView(new AbstractTeleConfView.InitContext(activity, null, panel, session));
        item.resume(new com.alibaba.android.teleconf.moban.interfaces.IResumeContext() { });
        // The row adds exactly one view to the panel. The tip is visible and the switch is off
        // while the setting is off.
        assertEquals(1, panel.getChildCount());
        assertEquals(android.view.View.VISIBLE, item.tipView.getVisibility());
        assertFalse(item.switchView.isChecked());

        // A tap enables the HideNotJoinedMember setting, checks the switch and records that the
        // tip has been shown.
        item.switchView.performClick();
        BooleanSetting setting = SettingManager.getSetting(session, TeleSettingKey.HideNotJoinedMember);
        assertTrue(setting.isEnabled());
        assertTrue(item.switchView.isChecked());
        assertTrue(ConfTipsStorage.isHideNotJoinedTipShown());

        // After pause the row no longer follows the setting, so switching the setting off leaves
        // the switch checked.
        item.pause(new com.alibaba.android.teleconf.moban.interfaces.IPauseContext() { });
        setting.setValue(false);
        assertTrue(item.switchView.isChecked());
    }

    @Test
    public void theInternalOnlyRowShowsToManagersAndTurnsTheConferenceInternalAndBack() {
        ConfSession session = ConfSessionManagersTest.runningSession("i1");
        Activity activity = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        InternalMeetingItem item = new InternalMeetingItem();
        item.initView(new AbstractTeleConfView.InitContext(activity, null, new LinearLayout(activity), session));
        item.resume(new com.alibaba.android.teleconf.moban.interfaces.IResumeContext() { });
        // Without the cohost permission the row stays hidden. Granting it and calling update shows
        // the row.
        assertEquals(android.view.View.GONE, item.containerView.getVisibility());

        session.setPermission(session.getSelf(), new PermissionInfo("cohost", true));
        item.update(new com.alibaba.android.teleconf.moban.interfaces.IUpdateParam() { });
        assertEquals(android.view.View.VISIBLE, item.containerView.getVisibility());
        // Each tap flips whether the conference is internal, and the switch follows that state.
        item.switchView.performClick();
        assertTrue(InternalConfUtils.isInternalConf(session));
        assertTrue(item.switchView.isChecked());
        item.switchView.performClick();
        assertFalse(InternalConfUtils.isInternalConf(session));
        assertFalse(item.switchView.isChecked());
    }
}
