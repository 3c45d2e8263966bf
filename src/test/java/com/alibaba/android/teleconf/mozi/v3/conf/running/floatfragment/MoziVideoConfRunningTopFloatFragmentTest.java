/*
 * Robolectric tests for the top float fragment of a running video conference. They cover the
 * camera-switch container and the button that is its first child, the legacy recording tag and its
 * left margin, and the speaker-mode gallery. Each test first calls startWithSelfLarge, which fills
 * the shared session field and sets self's camera as the large node, and only then calls open(),
 * which hosts the fragment and keeps its root view in the other shared field. State is then
 * changed through the large-node, display-mode, collaborative-mode and member-update APIs, and
 * visibilities are read back at once. end() clears the recording config key and terminates the
 * session after every test.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running.floatfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.moziapp.extra.DisplayModeManager;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.SessionConfig;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.manager.MoziRunningLargeNodeManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import unnamed.CollaborativeModeManager;
import unnamed.DisplayUtils;
import unnamed.LiveStatusEvent;
import unnamed.LiveStatusManager;
import unnamed.MemberNode;
import unnamed.R;
import unnamed.SpecialMemberNode;
import unnamed.TeleConfMoziHelper;

@RunWith(RobolectricTestRunner.class)
public class MoziVideoConfRunningTopFloatFragmentTest {
    private ConfSession session;
    private View root;

    /**
     * Starts a video conference with one invitee, moves it to Running and makes self's camera the
     * large node. This leaves self at index 0 and the invitee at index 1, which is how the tests
     * read them.
     */
    private MoziRunningLargeNodeManager startWithSelfLarge() {
        session = (ConfSession) ConfEngine.getInstance().startConf("video_conf", Collections.singletonList("u2"));
        session.moveTo(IConfSession.ConfState.Running);
        MoziRunningLargeNodeManager largeNodes = MoziRunningLargeNodeManager.get(session);
        largeNodes.setLargeNode(new MemberNode(session.getSelf(), "camera"));
        return largeNodes;
    }

    /**
     * commitNow attaches the fragment synchronously, so getView() already returns the inflated
     * root on the next line.
     */
    private void open() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MoziVideoConfRunningTopFloatFragment fragment = new MoziVideoConfRunningTopFloatFragment();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
    }

    private int visibility(int id) {
        return root.findViewById(id).getVisibility();
    }

    /**
     * The container and the button inside it are hidden independently, so the tests check each of
     * them.
     */
    private int buttonVisibility() {
        return ((ViewGroup) root.findViewById(R.id.vg_switch_camera_container)).getChildAt(0).getVisibility();
    }

    @After
    public void end() {
        // Two tests set this key to "false"; resetting it to null afterwards keeps that choice
        // from reaching later tests.
        GaeaConfigInterface.getInstance().updateString("conf", "enable_conf_new_recording_android", null);
        TeleConfMoziHelper.terminateSession();
    }

    @Test
    public void theCameraButtonFollowsTheLargeNodeDisplayModeAndJoinState() {
        MoziRunningLargeNodeManager largeNodes = startWithSelfLarge();
        ConfMember self = session.getSelf();
        ConfMember guest = session.getMembers().get(1);
        open();
        int container = R.id.vg_switch_camera_container;
        // With self's camera large in speaker mode, both the container and the button show, and
        // the recording tag is gone because nobody records. The gallery adapter holds one item per
        // member, two here.
        assertEquals(View.VISIBLE, visibility(container));
        assertEquals(View.VISIBLE, buttonVisibility());
        assertEquals(View.GONE, visibility(R.id.layout_recording));
        RecyclerView gallery = (RecyclerView) ((ViewGroup) root.findViewById(R.id.layout_speaker_mode_gallery)).getChildAt(0);
        assertEquals(2, gallery.getAdapter().getItemCount());

        // When another member's camera is the large node, the container stays but the button
        // hides. A special screen node hides the whole container.
        largeNodes.setLargeNode(new MemberNode(guest, "camera"));
        assertEquals(View.VISIBLE, visibility(container));
        assertEquals(View.GONE, buttonVisibility());
        largeNodes.setLargeNode(new SpecialMemberNode(guest, "screen"));
        assertEquals(View.GONE, visibility(container));

        largeNodes.setLargeNode(new MemberNode(self, "camera"));
        assertEquals(View.VISIBLE, visibility(container));
        // Pager display mode hides the container, and going back to Speaker mode shows it again.
        DisplayModeManager.get(session).setDisplayMode(DisplayModeManager.DisplayMode.Pager);
        assertEquals(View.GONE, visibility(container));
        DisplayModeManager.get(session).setDisplayMode(DisplayModeManager.DisplayMode.Speaker);
        assertEquals(View.VISIBLE, visibility(container));

        // With the OPT_JOINING_CONF_UI gray flag on, self moving to the Leaving attend state hides
        // the container, and returning to Active shows it again.
        session.getSessionConfig().setProperty(SessionConfig.GrayKey.OPT_JOINING_CONF_UI, true);
        session.updateMember(self, ConfMember.StateType.Attend, ConfMember.AttendState.Leaving);
        assertEquals(View.GONE, visibility(container));
        session.updateMember(self, ConfMember.StateType.Attend, ConfMember.AttendState.Active);
        assertEquals(View.VISIBLE, visibility(container));
    }

    @Test
    public void theLegacyRecordingTagAndLiveViewShowBesideTheButton() {
        // Setting the new-recording key to "false" before the session starts selects the legacy
        // recording tag.
        GaeaConfigInterface.getInstance().updateString("conf", "enable_conf_new_recording_android", "false");
        MoziRunningLargeNodeManager largeNodes = startWithSelfLarge();
        ConfMember guest = session.getMembers().get(1);
        // Live status and a guest recording are both set before the fragment opens. The first
        // render therefore shows the tag with a 12dp left gap next to the visible button
        // container, and the live stub id no longer resolves in the tree.
        LiveStatusManager.Companion.from(session).onLiveStatusChange(new LiveStatusEvent(LiveStatusEvent.STATUS_LIVING));
        session.updateMember(guest, ConfMember.StateType.Recording, true);
        open();
        View recording = root.findViewById(R.id.layout_recording);
        assertEquals(View.VISIBLE, recording.getVisibility());
        assertEquals(DisplayUtils.dp2px(root.getContext(), 12f), ((ViewGroup.MarginLayoutParams) recording.getLayoutParams()).leftMargin);
        assertNull(root.findViewById(R.id.conf_float_live_stub));

        // Once the guest stops recording, the tag hides, and a role update on self does not bring
        // it back.
        session.updateMember(guest, ConfMember.StateType.Recording, false);
        session.updateMember(session.getSelf(), ConfMember.StateType.Role, true);
        assertEquals(View.GONE, recording.getVisibility());

        // With a guest camera large and collaborative mode 1, the tag's left margin drops to 0.
        largeNodes.setLargeNode(new MemberNode(guest, "camera"));
        CollaborativeModeManager.get(session).setMode(1);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) recording.getLayoutParams()).leftMargin);
    }

    @Test
    public void theLegacyRecordingTagLosesItsGapWhileTheButtonContainerIsHidden() {
        // The tag starts with its 12dp gap beside the container. Pager mode hides the container,
        // and the margin follows it down to 0.
        GaeaConfigInterface.getInstance().updateString("conf", "enable_conf_new_recording_android", "false");
        startWithSelfLarge();
        session.updateMember(session.getMembers().get(1), ConfMember.StateType.Recording, true);
        open();
        View recording = root.findViewById(R.id.layout_recording);
        assertEquals(DisplayUtils.dp2px(root.getContext(), 12f), ((ViewGroup.MarginLayoutParams) recording.getLayoutParams()).leftMargin);

        DisplayModeManager.get(session).setDisplayMode(DisplayModeManager.DisplayMode.Pager);
        assertEquals(View.GONE, visibility(R.id.vg_switch_camera_container));
        assertEquals(0, ((ViewGroup.MarginLayoutParams) recording.getLayoutParams()).leftMargin);
    }
}
