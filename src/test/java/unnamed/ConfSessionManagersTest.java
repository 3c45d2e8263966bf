/*
 * Tests for managers kept per session. runningSession dispatches an invite push so that ConfEngine
 * creates its current session, then moves that session to Running. Managers come from
 * getInstance(session), so one session maps to one instance. Each test ends with
 * TeleConfMoziHelper.terminateSession, which clears the engine's session so the next invite starts
 * fresh and the session's managers are released.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfInfo;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.SpeakDetectService;
import com.alibaba.android.mozisdk.conf.service.VoiceActiveDetectService;
import com.alibaba.android.mozisdk.mozi.idl.push.ConfPushEvent;
import com.alibaba.android.mozisdk.mozi.idl.push.ConfPushEventDispatcher;
import com.alibaba.android.teleconf.mozi.fragment.speaker.shared.SpeakerModeRemoteFocusManager;
import com.alibaba.android.teleconf.mozi.fragment.speaker.shared.SpeakerModeSharedData;
import com.alibaba.android.webconf.meetclub.page.running.notification.MeetClubNotification;
import com.alibaba.android.webconf.meetclub.page.running.notification.MeetClubNotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Per-session managers of a conference started from an invite: members, raise hand and mute state. */
@RunWith(RobolectricTestRunner.class)
public class ConfSessionManagersTest {

    static ConfSession runningSession(String confId) {
        ConfInfo info = new ConfInfo();
        info.conferenceId = confId;
        info.bizType = "video_conf";
        // The invite carries the conference id and bizType; the session is then read back from the
        // engine rather than built directly.
        ConfPushEventDispatcher.getInstance().dispatch(new ConfPushEvent.ConfInvitePushEvent(info, "42"));
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        session.moveTo(IConfSession.ConfState.Running);
        return session;
    }

    @Test
    public void remoteFocusPrefersAScreenSharerOverTheCommandedSpeaker() {
        ConfSession session = runningSession("f1");
        SpeakerModeRemoteFocusManager focus = SpeakerModeRemoteFocusManager.getInstance(session);
        // A one-element array serves as a counter the lambda can increment.
        int[] changes = new int[1];
        focus.addListener(() -> changes[0]++);

        ConfMember speaker = new ConfMember("8", false);
        ConfMember sharer = new ConfMember("9", false);
        session.addMember(speaker);
        session.addMember(sharer);
        // A commanded speaker becomes the focus while nobody shares a screen.
        session.commandSpeaker(speaker);
        assertSame(speaker, focus.getFocus().member);

        // A member publishing a screen takes focus from the commanded speaker, with focus type
        // "screen".
        session.updateMember(sharer, ConfMember.StateType.Publish, ConfMember.PublishState.ScreenPublished);
        assertSame(sharer, focus.getFocus().member);
        assertEquals("screen", focus.getFocus().getType());

        // With the sharer gone, focus falls back to the commanded speaker; the three changes are
        // speaker, sharer, speaker again.
        session.removeMember(sharer);
        assertSame(speaker, focus.getFocus().member);
        assertEquals(3, changes[0]);

        // With neither a sharer nor a speaker left, there is no focus.
        session.removeMember(speaker);
        assertNull(focus.getFocus());
        TeleConfMoziHelper.terminateSession();
    }

    @Test
    public void theSpeakingMemberIsTheVoiceActiveOneWithAnOpenMicThatSignallingNames() {
        ConfSession session = runningSession("s1");
        ConfMember guest = new ConfMember("5", false);
        session.addMember(guest);
        // Voice activity and the signalled speaker list both name the guest, yet the result is
        // null until the guest's Audio state is set to false below, the open-mic case in the test
        // name.
        session.getAPI(VoiceActiveDetectService.class).setActiveMember(guest);
        session.getAPI(SpeakDetectService.class).setSpeakers(List.of(guest));
        assertNull(SpeakerUtils.Companion.getSpeakingMember(session));

        session.updateMember(guest, ConfMember.StateType.Audio, false);
        assertSame(guest, SpeakerUtils.Companion.getSpeakingMember(session));
        // The default node of a speaking member counts as an active camera node; the member's
        // "screen" node does not.
        assertTrue(SpeakerUtils.Companion.isCameraNodeActive(session, new MemberNode(guest)));
        assertFalse(SpeakerUtils.Companion.isCameraNodeActive(session, new MemberNode(guest, "screen")));

        // An empty speaker list returns null, though voice activity still names the guest.
        session.getAPI(SpeakDetectService.class).setSpeakers(List.of());
        assertNull(SpeakerUtils.Companion.getSpeakingMember(session));
        TeleConfMoziHelper.terminateSession();
    }

    @Test
    public void membersRaiseHandsAndMuteStateGoThroughTheSessionsManagers() {
        ConfSession session = runningSession("m1");
        List<String> memberEvents = new ArrayList<>();
        // Events are recorded as strings so their order can be checked at the end.
        session.addMemberListener(new IConfSession.MemberListener() {
            public void onMemberAdd(ConfMember member) {
                memberEvents.add("add " + member.getUid());
            }

            public void onMemberRemove(ConfMember member) {
                memberEvents.add("remove " + member.getUid());
            }

            public void onMemberStateChange(ConfMember.MemberStateEvent event) {
                memberEvents.add(event.stateType + " " + event.member.getUid());
            }
        });

        MeetClubNotificationManager notifications = MeetClubNotificationManager.getInstance(session);
        // A second getInstance for the same session returns the same manager.
        assertSame(notifications, MeetClubNotificationManager.getInstance(session));
        List<Boolean> visibility = new ArrayList<>();
        SpeakerModeSharedData.getInstance(session).addListener(visibility::add);
        // Hiding the gallery notifies the listener once with false.
        SpeakerModeSharedData.getInstance(session).setGalleryVisible(false);
        assertEquals(List.of(false), visibility);

        ConfMember guest = new ConfMember("7", false);
        session.addMember(guest);
        MeetClubNotification request = new MeetClubNotification("raise_hand_request");
        // The request's content is the uid of the member asking; accepting it grants that member
        // speaker_permission and removes the notification.
        request.content = "7";
        notifications.addNotification(request);
        notifications.acceptNotification(request);
        assertTrue(guest.getPermissionInfo("speaker_permission").isGranted());
        assertTrue(notifications.getNotifications().isEmpty());

        // Self starts muted, and accepting a raise-hand invite unmutes self.
        assertTrue(session.getSelf().isAudioMuted());
        MeetClubNotification invite = new MeetClubNotification("raise_hand_invite");
        notifications.addNotification(invite);
        notifications.acceptNotification(invite);
        assertFalse(session.getSelf().isAudioMuted());

        // Once self holds speaker_permission, refreshing replaces the pending requests with one
        // speaker_permission notification.
        session.setPermission(session.getSelf(), new PermissionInfo("speaker_permission", true));
        notifications.addNotification(new MeetClubNotification("raise_hand_request"));
        notifications.refreshSpeakerNotifications();
        assertEquals(1, notifications.getNotifications().size());
        assertEquals("speaker_permission", notifications.getNotifications().get(0).type);

        // Removing a member first sets its attend state to Left, which is why "Attend 7" comes
        // before "remove 7" below.
        session.removeMember(guest);
        assertEquals(ConfMember.AttendState.Left, guest.getAttendState());
        // Expected order: the guest added, the guest's permission grant, self's unmute, self's
        // permission, the guest's attend change, the guest removed.
        assertEquals(List.of("add 7", "Permission 7", "Audio " + session.getSelf().getUid(),
                "Permission " + session.getSelf().getUid(), "Attend 7", "remove 7"), memberEvents);

        // After the session ends, its per-session managers return null for it.
        TeleConfMoziHelper.terminateSession();
        assertNull(MeetClubNotificationManager.getInstance(session));
        assertNull(ConfReminderManager.Companion.getInstance(session));
    }
}
