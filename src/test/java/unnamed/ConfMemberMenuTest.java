/*
 * Robolectric tests of the menu opened by tapping a conference member. They check which rows it
 * offers for a given local role, member state and session config flag, and which calls on
 * ControlService and PermissionService, or which sticky-state changes, each row causes. Before
 * each test a user logs in, running session m1 is created and an activity is set up; after each
 * test the session is terminated. The menu helper opens the menu, idles the main looper, reads the
 * list dialog's rows and optionally taps one, and sheetRow does the same for the bottom-sheet form
 * shown when the co-host entry is on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.dingtalkui.dialog.DtDialogTool;
import com.alibaba.android.mozisdk.SessionConfig;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.service.ControlService;
import com.alibaba.android.mozisdk.conf.service.PermissionService;
import com.alibaba.android.teleconf.mozi.panel.control.MoziVideoConfBottomSheetDialogFragmentContainer;
import com.alibaba.wukong.auth.AuthService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The menu a tap on a conference member opens: which actions it offers to whom, and what each action sends. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ConfMemberSessionExtrasTest.Contacts.class)
public class ConfMemberMenuTest {

    /**
     * start recreates these before every test, so members and recorded calls never carry over
     * between tests.
     */
    private ConfSession session;
    private FragmentActivity page;
    private ControlService control;

    @Before
    public void start() {
        AuthService.getInstance().login("+86-13800000000");
        session = ConfSessionManagersTest.runningSession("m1");
        page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        control = session.getAPI(ControlService.class);
    }

    @After
    public void end() {
        TeleConfMoziHelper.terminateSession();
    }

    /**
     * Creates a member with the given uid and adds it to the current session, so the menu and the
     * session services can resolve it.
     */
    private ConfMember member(String uid) {
        ConfMember member = new ConfMember(uid, false);
        session.addMember(member);
        return member;
    }

    /** Opens the menu on the member and taps the row with the text, or only lists the rows for a null text. */
    private String menu(ConfMember member, String tap) {
        // showMemberMenu must return true even when no dialog appears, as for a non-host tapping a
        // present member. In that case the fragment is absent and an empty string is returned.
        assertTrue(ConfMemberMenu.showMemberMenu(page, page.getSupportFragmentManager(), session, member, "members"));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(DtDialogTool.TAG);
        if (fragment == null) {
            return "";
        }
        // Each row is followed by a bar: rows Mute and Cancel give "Mute|Cancel|". Callers can
        // therefore test for a single row with contains("|Unpin|").
        ListView list = ((AlertDialog) fragment.getDialog()).getListView();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String text = String.valueOf(list.getAdapter().getItem(i));
            rows.append(text).append('|');
            // A tap does not stop the loop, so the full row list is still returned.
            // performItemClick is given the adapter's own view for that position.
            if (text.equals(tap)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        // With a null text nothing is tapped, so the dialog is dismissed here before the final
        // idle.
        if (tap == null) {
            fragment.dismiss();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return rows.toString();
    }

    @Test
    public void theHostAnswersSpeakRequestsMutesPinsFocusesHandsOverAndRemovesAMember() {
        // Turning on the speaker-request flag and making the local user host enables the request
        // rows. Both members get a pending speaker permission, with request ids r77 and r78, and
        // uid 77's audio state is set to false.
        session.getSessionConfig().setProperty(SessionConfig.GrayKey.APPLAY_SPEAKER_ENABLE, true);
        session.updateMember(session.getSelf(), ConfMember.StateType.Role, true);
        ConfMember ann = member("77");
        ConfMember bob = member("78");
        session.setPermission(ann, new PermissionInfo("dingtalk_speaker_permission", false, "r77"));
        session.setPermission(bob, new PermissionInfo("dingtalk_speaker_permission", false, "r78"));
        session.updateMember(ann, ConfMember.StateType.Audio, false);

        // The expected order starts with the nick the Contacts shadow gives uid 77, followed by
        // three speak-request rows, then mute, pin, spotlight, host transfer, removal and cancel.
        assertEquals("Ann|Allow to speak|Deny|Deny all|Mute|Pin|Spotlight for everyone|Make host|Remove from meeting|Cancel|",
                menu(ann, "Allow to speak"));
        PermissionService permissions = session.getAPI(PermissionService.class);
        // Allow grants only the tapped member's request id. Deny all rejects both pending
        // requests, each stored under its own member's uid.
        assertEquals("r77", permissions.granted.get("77"));
        menu(ann, "Deny all");
        assertEquals("r77", permissions.rejected.get("77"));
        assertEquals("r78", permissions.rejected.get("78"));

        menu(ann, "Mute");
        assertEquals(Boolean.TRUE, control.memberMutes.get("77"));
        menu(bob, "Ask to unmute");
        assertEquals(Boolean.FALSE, control.memberMutes.get("78"));

        menu(ann, "Pin");
        assertTrue(StickyHelper.isSticky(ann));
        // A pinned member's menu offers Unpin in place of Pin, and tapping it clears the sticky
        // state.
        assertTrue(menu(ann, "Unpin").contains("|Unpin|"));
        assertFalse(StickyHelper.isSticky(ann));

        menu(bob, "Spotlight for everyone");
        assertSame(bob.getAgent(), control.focused);
        // Make host opens a further confirmation dialog, and the host is set only after its
        // positive button is clicked and the looper idled.
        menu(bob, "Make host");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(bob.getAgent(), control.host);
        menu(bob, "Remove from meeting");
        assertEquals("78", control.removed.get(0));
        // the cancel row only closes the menu
        menu(bob, "Cancel");
        // Cancel records no action, and the menu fragment is gone afterwards.
        assertNull(page.getSupportFragmentManager().findFragmentByTag(DtDialogTool.TAG));
    }

    @Test
    public void aMemberOutOfTheConferenceIsCalledAgainOrByPhoneAndTheLocalMemberTogglesOnlyItsMic() {
        // With the local user as host and the member marked Left, the menu offers Call again and
        // Call by phone. Each records uid 7 as the first entry of its own list.
        session.updateMember(session.getSelf(), ConfMember.StateType.Role, true);
        ConfMember gone = member("7");
        session.updateMember(gone, ConfMember.StateType.Attend, ConfMember.AttendState.Left);
        menu(gone, "Call again");
        assertEquals("7", control.recalled.get(0));
        menu(gone, "Call by phone");
        assertEquals("7", control.phoneInvites.get(0));

        // a member who is not host may call others again but not act on members in the conference
        session.updateMember(session.getSelf(), ConfMember.StateType.Role, false);
        // For a non-host tapping a present member no menu fragment appears, so the helper returns
        // an empty string.
        assertEquals("", menu(member("8"), null));

        session.muteAudio(false);
        // The local user's own menu offers Mute while the mic is open, and tapping it closes the
        // mic.
        assertTrue(menu(session.getSelf(), "Mute").contains("|Mute|"));
        assertFalse(session.isMicOpen());
    }

    /** Opens the menu as a bottom sheet and gives the row with the text; every other row shows no dot. */
    private ViewGroup sheetRow(ConfMember member, String text) {
        // The bottom sheet fragment is found by its class's simple name used as the tag. Each
        // child of its root view is one row, with the label at child 0 and the new dot at child 1.
        ConfMemberMenu.showMemberMenu(page, page.getSupportFragmentManager(), session, member, "members");
        shadowOf(Looper.getMainLooper()).idle();
        MoziVideoConfBottomSheetDialogFragmentContainer sheet = (MoziVideoConfBottomSheetDialogFragmentContainer)
                page.getSupportFragmentManager().findFragmentByTag(MoziVideoConfBottomSheetDialogFragmentContainer.class.getSimpleName());
        ViewGroup rows = (ViewGroup) sheet.getView();
        ViewGroup found = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            if (text.contentEquals(((TextView) row.getChildAt(0)).getText())) {
                found = row;
            } else {
                assertEquals(View.GONE, row.getChildAt(1).getVisibility());
            }
        }
        // The sheet is dismissed and the looper idled before returning, so the next call opens a
        // fresh sheet. The returned row still handles performClick.
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return found;
    }

    @Test
    public void withTheCoHostEntryTheMenuIsABottomSheetWhoseNewDotGoesOnceTapped() {
        session.getSessionConfig().setProperty(SessionConfig.GrayKey.SHOW_COHOST_ENTRY, true);
        session.updateMember(session.getSelf(), ConfMember.StateType.Role, true);
        ConfMember ann = member("77");
        // Clearing the stored flag hide_conf_set_cohost_red_dot_tips makes the co-host row show
        // its dot. Tapping the row is expected to add uid 77 to the co-hosts and hide the dot the
        // next time the sheet opens.
        LocalStorage.putBoolean("hide_conf_set_cohost_red_dot_tips", false);

        ViewGroup cohost = sheetRow(ann, "Make co-host");
        assertEquals(View.VISIBLE, cohost.getChildAt(1).getVisibility());
        cohost.performClick();
        assertTrue(control.cohosts.contains("77"));
        assertEquals(View.GONE, sheetRow(ann, "Make co-host").getChildAt(1).getVisibility());
    }
}
