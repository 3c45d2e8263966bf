/*
 * Robolectric tests of member-facing extras of a running conference: recording notices, the host's
 * attendance-reminder row, music mode in the audio effects, the title's info sheet, and the toast
 * for a page that fails to open. The Contacts shadow replaces ContactInterface.getUserProfile with
 * a synchronous answer: nick Ann for uid 77, Bob for 78 and null otherwise. ConfMemberMenuTest
 * reuses it. Tests change remote extension values or member states, advance the main looper or the
 * worker looper, then check dialogs, stored flags and audio flags. Each test ends by terminating
 * the session.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.mozisdk.audio.AbstractAudioDevice;
import com.alibaba.android.mozisdk.conf.AudioType;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.mozi.client.McsClient;
import com.alibaba.android.teleconf.mozi.panel.title.IMoziTitleFragmentClick;
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import owt.base.AudioProcessingCtl;
import owt.base.OwtSessionConfig;

/** The member-facing extras of a running conference: recording notices, the join/leave reminder row, music mode,
 * the title's info sheet and the group photo page's failure notice. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ConfMemberSessionExtrasTest.Contacts.class)
public class ConfMemberSessionExtrasTest {

    /** The contact module is not here; it knows the recorders by uid. */
    @Implements(ContactInterface.class)
    public static class Contacts {
        @Implementation
        public void getUserProfile(long uid, ApiEventListener listener) {
            UserProfileObject profile = new UserProfileObject();
            profile.uid = uid;
            profile.nick = uid == 77L ? "Ann" : uid == 78L ? "Bob" : null;
            listener.onDataReceived(profile);
        }
    }

    @After
    public void end() {
        TeleConfMoziHelper.terminateSession();
    }

    /**
     * Reads the dialog's standard android.R.id.message view, where an AlertDialog puts its message
     * text.
     */
    private static String message(android.app.Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void anotherMembersRecordingIsAnnouncedOnceUntilAcknowledgedAndLeaveEndsTheSession() {
        ConfSession session = ConfSessionManagersTest.runningSession("r1");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The record-notice manager is fetched for this session and given the activity its dialogs
        // are shown on.
        ContractRecordSession notices = BaseConfManager.getManager(session, ContractRecordSession.class);
        notices.activity = page;

        // Setting cloudRecordStatus to 1 with recorder_id 77 makes a cloud-record notice naming
        // uid 77's nick appear within the 200 ms of looper time allowed.
        session.getRemoteExtension().setValue("cloudRecordStatus", "1");
        session.getRemoteExtension().setValue("recorder_id", "77");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AlertDialog cloud = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.dt_conf_cloud_record_remind_content, "Ann"), message(cloud));
        cloud.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cloud.isShowing());
        // After acknowledging, a new check is scheduled. The latest dialog is still the
        // acknowledged one, so the same recording is not announced twice.
        notices.scheduleRecordCheck();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertSame(cloud, ShadowDialog.getLatestDialog());

        // the user's own recording is never announced; another member's local one is
        session.updateMember(session.getSelf(), ConfMember.StateType.Recording, true);
        // After idling, the latest dialog is uid 78's local-record notice naming its nick. Its
        // negative button is expected to leave, which moves the session to Ended.
        ConfMember bob = new ConfMember("78", false);
        session.addMember(bob);
        session.updateMember(bob, ConfMember.StateType.Recording, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AlertDialog local = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.dt_conf_local_record_remind_content, "Bob"), message(local));
        local.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IConfSession.ConfState.Ended, session.getState());
    }

    @Test
    public void aSecondRecorderIsAnnouncedWithoutRepeatingTheFirstOneStillShown() {
        ConfSession session = ConfSessionManagersTest.runningSession("r2");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContractRecordSession notices = BaseConfManager.getManager(session, ContractRecordSession.class);
        notices.activity = page;

        // This is the same cloud notice as in the previous test, but left unacknowledged and still
        // showing.
        session.getRemoteExtension().setValue("cloudRecordStatus", "1");
        session.getRemoteExtension().setValue("recorder_id", "77");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AlertDialog cloud = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.dt_conf_cloud_record_remind_content, "Ann"), message(cloud));
        assertTrue(cloud.isShowing());

        ConfMember bob = new ConfMember("78", false);
        session.addMember(bob);
        session.updateMember(bob, ConfMember.StateType.Recording, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The second recorder's notice is added beside the first, giving two shown dialogs, and
        // the first is not shown again.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals(page.getString(R.string.dt_conf_local_record_remind_content, "Bob"), message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void theHostsReminderRowPushesTheHiddenStateAndFollowsTheRemoteValue() {
        ConfSession session = ConfSessionManagersTest.runningSession("a1");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AttendanceRemindItem item = new AttendanceRemindItem();
        item.initView(new AbstractTeleConfView.InitContext(page, null, new LinearLayout(page), session));
        // An empty resume context is enough. While the local user is not host, the row stays
        // hidden.
        item.resume(new IResumeContext() { });
        assertEquals(View.GONE, item.containerView.getVisibility());

        // Becoming host shows the row with the switch checked and the tip visible, that is, with
        // the reminder not hidden.
        session.updateMember(session.getSelf(), ConfMember.StateType.Role, true);
        assertEquals(View.VISIBLE, item.containerView.getVisibility());
        assertTrue(item.switchView.isChecked());
        assertEquals(View.VISIBLE, item.tipView.getVisibility());

        // A tap pushes hide_attendance_remind true to the remote extension, stores
        // attendance_remind_visibility locally, unchecks the switch and hides the tip. A remote
        // value of false then checks it again.
        item.switchView.performClick();
        assertEquals("true", session.getRemoteExtension().getValue("hide_attendance_remind"));
        assertTrue(LocalStorage.getBoolean("attendance_remind_visibility", false));
        assertFalse(item.switchView.isChecked());
        assertEquals(View.GONE, item.tipView.getVisibility());
        session.getRemoteExtension().setValue("hide_attendance_remind", "false");
        assertTrue(item.switchView.isChecked());
        // a tap right after the last one is dropped
        item.switchView.performClick();
        // The tap came right after the previous one and left the value at false. After one second
        // of looper time, the next tap goes through and writes true.
        assertEquals("false", session.getRemoteExtension().getValue("hide_attendance_remind"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        item.switchView.performClick();
        assertEquals("true", session.getRemoteExtension().getValue("hide_attendance_remind"));

        // Losing the host role hides the row again.
        session.updateMember(session.getSelf(), ConfMember.StateType.Role, false);
        assertEquals(View.GONE, item.containerView.getVisibility());
    }

    @Test
    public void musicModeSwitchesTheStreamToMultimediaAndCloseRestoresItWithTheChosenSuppression() {
        ConfSession session = ConfSessionManagersTest.runningSession("m1");
        McsClient client = session.getMcsClient();
        // The bluetooth-audio gray flag is on and the current device is an AbstractAudioDevice
        // that reports A2dp. Music mode is therefore expected to set the device control's
        // bluetooth flag, with option 0.
        client.getOwtSessionConfig().setProperty(OwtSessionConfig.GrayKey.IS_BLUETOOTH_USE_AUDIO_DEFAULT, true);
        ConfContext.AudioState.getInstance().currentDevice = new AbstractAudioDevice() {
            @Override
            public AudioType f() {
                return AudioType.A2dp;
            }
        };
        AudioEffectServiceImpl effects = new AudioEffectServiceImpl(session);
        AudioProcessingCtl processing = client.getAudioProcessingCtl();
        // The effect work runs on the shared handler thread, so each call is followed by idling
        // that thread's looper before anything is checked.
        Looper worker = MoziThreadUtils.getHandlerThread().getLooper();

        // Opening music mode is expected to set the music flag on audio processing, on the
        // screencast service and on the device control, and to give the camera stream the
        // MULTIMEDIA role.
        effects.openMusicMode();
        shadowOf(worker).idle();
        assertTrue(processing.musicMode);
        assertEquals("MULTIMEDIA", session.getPublishService().audioStreamRoles.get("camera"));
        assertTrue(session.getScreencastService().audioMusicMode);
        assertTrue(client.getAudioDeviceCtl().musicMode);
        assertTrue(client.getAudioDeviceCtl().bluetooth);
        assertEquals(0, client.getAudioDeviceCtl().option);

        // closeMusicMode restores the COMMUNICATION role and clears the music flags, and its
        // argument picks the suppression left on. 2 turns on both normal and enhanced noise
        // suppression, 1 turns on only normal, and 0 leaves normal off.
        effects.closeMusicMode(2);
        shadowOf(worker).idle();
        assertFalse(processing.musicMode);
        assertEquals("COMMUNICATION", session.getPublishService().audioStreamRoles.get("camera"));
        assertTrue(processing.noiseSuppression && processing.enhancedNoiseSuppression);
        assertFalse(client.getAudioDeviceCtl().musicMode);

        effects.closeMusicMode(1);
        shadowOf(worker).idle();
        assertTrue(processing.noiseSuppression);
        assertFalse(processing.enhancedNoiseSuppression);
        effects.closeMusicMode(0);
        shadowOf(worker).idle();
        assertFalse(processing.noiseSuppression);
        // currentDevice lives on a singleton that outlives this test, so it is reset to null at
        // the end.
        ConfContext.AudioState.getInstance().currentDevice = null;
    }

    @Test
    public void theTitlesInfoTapShowsTheBottomInfoSheet() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IMoziTitleFragmentClick.PluginContext context = new IMoziTitleFragmentClick.PluginContext();
        context.fragmentManager = page.getSupportFragmentManager();
        // The handler adds the sheet through the given fragment manager under the tag bottom_info.
        // executePendingTransactions commits it so the lookup finds the same instance.
        android.support.v4.app.Fragment sheet = new BottomInfoClickHandler().onClickConfInfo(context);
        page.getSupportFragmentManager().executePendingTransactions();
        assertSame(sheet, page.getSupportFragmentManager().findFragmentByTag("bottom_info"));
    }

    @Test
    public void aGroupPhotoPageThatCannotOpenTellsTheUser() {
        // A failure with code 404 is expected to show the generic unknown_error string as a toast.
        FlutterFailureCallback.INSTANCE.onFailBack("404", "no page");
        assertEquals(AppContextHolder.getString(R.string.unknown_error), ShadowToast.getTextOfLatestToast());
    }
}
