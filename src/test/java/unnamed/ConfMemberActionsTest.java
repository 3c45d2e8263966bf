/*
 * Robolectric tests of the actions behind the member menu in a running conference: handing over
 * the host role, sending a SIP device's password, and bringing the conference page back when the
 * menu closes. Sessions come from ConfSessionManagersTest.runningSession, and the After method
 * terminates the session so the next test starts without a current conference.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.service.ControlService;
import com.alibaba.android.teleconf.mozi.object.McsUserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The member menu's actions on a member of a running conference: host transfer, a SIP device's password and the
 * page coming back when the menu closes. */
@RunWith(RobolectricTestRunner.class)
public class ConfMemberActionsTest {

    @After
    public void end() {
        TeleConfMoziHelper.terminateSession();
    }

    private static DingtalkBaseActivity page() {
        // setup drives the activity through create, start and resume, so dialogs and fragments can
        // be shown on it.
        return Robolectric.buildActivity(DingtalkBaseActivity.class).setup().get();
    }

    @Test
    public void theHostIsTransferredAfterConfirmingTheNamedMemberOrAtOnceWithoutAProfile() {
        ConfSession session = ConfSessionManagersTest.runningSession("t1");
        DingtalkBaseActivity page = page();
        ConfMember eve = new ConfMember("5", false);
        session.addMember(eve);
        ControlService control = session.getAPI(ControlService.class);
        McsUserInfo profile = new McsUserInfo();
        profile.nick = "Eve";

        // With a profile, the callback first asks for confirmation using the profile's nick. The
        // host stays unset until the positive button is clicked and the main looper has run the
        // posted work.
        new TransferHostCallback(page, session, eve).onSuccess(profile);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.dt_conf_transfer_host_confirm_message, "Eve"),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        assertNull(control.host);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(eve.getAgent(), control.host);

        ConfMember joe = new ConfMember("6", false);
        session.addMember(joe);
        // When the profile lookup fails, the transfer is expected to go through at once, with no
        // confirmation step.
        new TransferHostCallback(page, session, joe).onFail(new ErrorInfo("404", "no profile"));
        assertSame(joe.getAgent(), control.host);
    }

    @Test
    public void aSipDevicesPasswordIsCappedAndHandedToThatDevice() {
        ConfSession session = ConfSessionManagersTest.runningSession("p1");
        DingtalkBaseActivity page = page();
        ConfMember room = new ConfMember("sip-1", false);
        session.addMember(room);

        // The builder shows a dialog fragment tagged DtSipEnterPasswordExtendBuilder. The looper
        // is idled so that the fragment transaction commits before the lookup.
        SipPasswordDialogBuilder builder = new SipPasswordDialogBuilder(page, page.getSupportFragmentManager());
        builder.setTitle(page.getString(R.string.dt_common_sure)).setPositiveText(page.getString(R.string.dt_common_sure))
                .setResultListener(new PasswordResultListener("p1", room));
        builder.show();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("DtSipEnterPasswordExtendBuilder");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        EditText input = dialog.findViewById(R.id.dialog_header_input);
        assertEquals(InputType.TYPE_CLASS_NUMBER, input.getInputType());
        // Twenty digits are typed but only the first 16 remain, so the input is expected to be
        // numeric and capped at 16 characters.
        input.setText("12345678901234567890");
        assertEquals("1234567890123456", input.getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming hands the text to a listener bound to conference p1, which is the current
        // one, so the password is stored under the device uid sip-1.
        assertEquals("1234567890123456", session.getAPI(ControlService.class).sipPasswords.get("sip-1"));
        // a password typed for a conference that is no longer the current one goes nowhere
        new PasswordResultListener("old", room).onDataResult("99");
        assertEquals("1234567890123456", session.getAPI(ControlService.class).sipPasswords.get("sip-1"));
    }

    @Test
    public void closingTheMenuBringsTheConferencePageBackOnlyWhileAConferenceRuns() {
        DingtalkBaseActivity page = page();
        // A null dialog is passed, and with no conference running no activity is started.
        new RestoreActivityOnDismiss(page).onDismiss(null);
        assertNull(shadowOf(page).getNextStartedActivity());

        ConfSessionManagersTest.runningSession("d1");
        new RestoreActivityOnDismiss(page).onDismiss(null);
        // Once a conference runs, dismissing is expected to start the same activity class with
        // FLAG_ACTIVITY_REORDER_TO_FRONT, which brings the existing page forward instead of
        // creating a new one.
        Intent restart = shadowOf(page).getNextStartedActivity();
        assertEquals(DingtalkBaseActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
    }
}
