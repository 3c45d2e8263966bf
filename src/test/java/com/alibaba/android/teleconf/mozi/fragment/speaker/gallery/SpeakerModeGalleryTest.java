/*
 * Robolectric tests for the speaker-mode gallery. They cover three things: a decor tile's speaking
 * frame, which the voice-activity service drives; the header's speaker caption, which the
 * speak-detect service drives; and the gallery adapter's view types, item ids, render activation
 * and click callbacks. Each test builds its own activity and a two-member running session from
 * sessionWithGuest, binds the view under test to that session, then changes session or service
 * state. It checks the view right after each call, without idling the main looper, so the views
 * must update synchronously.
 */
package com.alibaba.android.teleconf.mozi.fragment.speaker.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.alibaba.android.mozisdk.conf.ConfInfo;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfRenderService;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.MemberNodeManager;
import com.alibaba.android.mozisdk.conf.service.SpeakDetectService;
import com.alibaba.android.mozisdk.conf.service.VoiceActiveDetectService;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DocNode;
import unnamed.MemberNode;

@RunWith(RobolectricTestRunner.class)
public class SpeakerModeGalleryTest {

    /**
     * Builds a running session whose self member is "1" with flag true and adds a guest "2" with
     * flag false. The tests then read the guest as getMembers().get(1), which depends on self
     * staying at index 0 in member order.
     */
    private static ConfSession sessionWithGuest() {
        ConfSession session = new ConfSession(new ConfInfo(), null, new ConfMember("1", true), IConfSession.ConfState.Running);
        session.addMember(new ConfMember("2", false));
        return session;
    }

    @Test
    public void aTileFramesItsMemberWhileTheVoiceDetectorHearsItWithTheMicOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfSession session = sessionWithGuest();
        ConfMember guest = session.getMembers().get(1);
        GalleryDecorView decor = new GalleryDecorView(activity);
        decor.bind(session, new MemberNode(guest, "camera"));
        activity.setContentView(decor);

        // Voice activity alone does not frame the guest while its Audio state is untouched. Once
        // Audio is updated to false, the same detection shows the frame, and moving the active
        // speaker to self clears it again.
        session.getAPI(VoiceActiveDetectService.class).setActiveMember(guest);
        assertFalse(decor.isSpeakingShown());
        session.updateMember(guest, ConfMember.StateType.Audio, false);
        session.getAPI(VoiceActiveDetectService.class).setActiveMember(guest);
        assertTrue(decor.isSpeakingShown());
        session.getAPI(VoiceActiveDetectService.class).setActiveMember(session.getSelf());
        assertFalse(decor.isSpeakingShown());
    }

    @Test
    public void theHeaderNamesNoOneWhileNobodySpeaks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfSession session = sessionWithGuest();
        GalleryTeleConfHeaderView header = new GalleryTeleConfHeaderView(activity);
        header.bindSession(session);
        android.widget.TextView desc = header.findViewById(unnamed.R.id.tele_conf_header_action_desc);
        android.widget.TextView nicks = header.findViewById(unnamed.R.id.tele_conf_header_action_nicks);
        // Before any speaker is known, the nick line already holds the bare prefix text.
        assertEquals("Speaking: ", nicks.getText().toString());
        // The description set by hand here is cleared once the speaker list is empty and a member
        // update follows, so that update recomputes the header from the speak-detect service.
        header.setActionDesc("Ann", null);
        session.getAPI(SpeakDetectService.class).setSpeakers(Collections.<ConfMember>emptyList());
        session.updateMember(session.getSelf(), ConfMember.StateType.Audio, false);
        assertEquals("", desc.getText().toString());
    }

    @Test
    public void theGalleryShowsEachNodeAndPlaysItsVideosOnlyWhilePlaying() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfSession session = sessionWithGuest();
        ConfMember guest = session.getMembers().get(1);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A fixed 800x800 content area plus the explicit measure and layout below give the
        // RecyclerView real bounds. That lets both items bind as child views, which getChildAt(1)
        // later depends on.
        activity.setContentView(recyclerView, new FrameLayout.LayoutParams(800, 800));
        MoziVideoConfRunningSpeakerModeGalleryAdapter adapter = new MoziVideoConfRunningSpeakerModeGalleryAdapter();
        // The adapter reaches the session through mInitContext, so it is set before items are
        // added and the adapter is attached.
        adapter.mInitContext = new AbstractTeleConfView.InitContext(activity, null, recyclerView, session);
        adapter.getItems().add(new MemberNode(guest, "camera"));
        adapter.getItems().add(new DocNode(guest, "plan.doc"));
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(new MoziVideoConfRunningSpeakerModeGalleryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clicked.add(position);
            }

            @Override
            public void onItemLongClick(int position) {
                clicked.add(-position);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.measure(800, 800);
        recyclerView.layout(0, 0, 800, 800);

        // A member node maps to view type 1 and a document node to type 2. Both nodes belong to
        // the same guest, yet their item ids differ.
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(2, adapter.getItemViewType(1));
        assertNotEquals(adapter.getItemId(0), adapter.getItemId(1));
        // The first render registered with the session's render service belongs to the guest's
        // camera tile. It stays inactive after binding until setVideosPlaying(recyclerView, true),
        // and passing false deactivates it again.
        ConfRenderService.MemberRender render = session.getRenderService().renders.get(0);
        assertEquals(guest, render.member);
        assertFalse(render.activated);
        adapter.setVideosPlaying(recyclerView, true);
        assertTrue(render.activated);
        adapter.setVideosPlaying(recyclerView, false);
        assertFalse(render.activated);
        // The listener records the position on click and its negation on long click, so clicking
        // child 1 and then long-clicking it yields [1, -1].
        recyclerView.getChildAt(1).performClick();
        recyclerView.getChildAt(1).performLongClick();
        assertEquals(java.util.Arrays.asList(1, -1), clicked);

        // After switching to the node manager obtained with MemberNodeManager.b(session), the
        // count is still two for this two-member session.
        adapter.setUseNodeManager(true);
        adapter.setMemberNodeManager(MemberNodeManager.b(session));
        assertEquals(2, adapter.getItemCount());
    }
}
