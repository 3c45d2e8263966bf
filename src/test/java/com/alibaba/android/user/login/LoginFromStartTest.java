/*
 * Robolectric tests of the login flow, which runs from the launcher to the phone screen, then the
 * password screen, then home. They also cover the error dialogs for an empty phone and a rejected
 * password, a developer-settings shortcut in debuggable builds, and the area code passed to
 * registration. Screens are chained by next(), which builds the activity the previous one started
 * last, so each step's click must start exactly the screen the following cast expects. Dialog
 * checks read the message view of the latest dialog, and login work is drained from the main
 * looper before its results are asserted.
 */
package com.alibaba.android.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.rimet.biz.LaunchHomeActivity;
import com.alibaba.android.user.devset.DevSettingActivity;
import com.alibaba.wukong.auth.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AccountManager;
import unnamed.ContactCache;
import unnamed.FollowManager;
import unnamed.FollowStatusCache;
import unnamed.LaunchUtils;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class LoginFromStartTest {

    /** Starts the activity that the given one started last. */
    private static Activity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // consumed only once. The class named in the intent's component is built with that same
        // intent so its extras reach the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aLoginOnTheLoginScreensReachesTheHome() {
        // A follow the follow server holds before this login.
        FollowManager.getInstance().follow2(42L, null);
        // The launcher finishes at once, and the activity it started is expected to be the phone
        // login screen.
        Activity launcher = Robolectric.buildActivity(LaunchHomeActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        NewUserLoginActivity phoneScreen = (NewUserLoginActivity) next(launcher);
        ((EditText) phoneScreen.findViewById(R.id.et_phone)).setText("138 0000 0000");
        // The spaces typed into the phone field are dropped, so the password screen receives
        // "13800000000".
        phoneScreen.findViewById(R.id.btn_next).performClick();
        assertTrue(phoneScreen.isFinishing());

        SignUpWithPwdActivity pwdScreen = (SignUpWithPwdActivity) next(phoneScreen);
        assertEquals("13800000000", pwdScreen.phoneEditText.getTrimText().toString());
        // Submit stays disabled until a password is entered.
        assertFalse(pwdScreen.submitButton.isEnabled());
        pwdScreen.passwordEditText.setText("secret1");
        assertTrue(pwdScreen.submitButton.isEnabled());
        pwdScreen.submitButton.performClick();
        // Idling the main looper lets the posted login completion run before the account state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AuthService.getInstance().isLogin());
        // The account is stored with the +86 prefix, and LaunchUtils reports the same user id as
        // the auth open id.
        assertEquals("+86-13800000000", AuthService.getInstance().getAccount());
        assertEquals(AuthService.getInstance().getOpenId(), LaunchUtils.getUserId(pwdScreen));
        // After the login the profile is saved, contacts and follows are preloaded.
        long uid = AuthService.getInstance().getOpenId();
        // Once the looper idles, the saved profile, the contact cache entry for the user and the
        // follow made before login are all present.
        assertEquals(uid, AccountManager.getInstance().getCurrentUser().uid);
        assertEquals(uid, ContactCache.getInstance().get(uid).uid);
        assertTrue(FollowStatusCache.getInstance().isFollowing(42L));
        // Home stays open, and its tab bar has five children.
        Activity home = next(pwdScreen);
        assertFalse(home.isFinishing());
        assertEquals(5, ((ViewGroup) home.findViewById(R.id.home_tab_bar)).getChildCount());
    }

    @Test
    public void rejectedFormsGetTheirErrors() {
        NewUserLoginActivity phoneScreen = Robolectric.setupActivity(NewUserLoginActivity.class);
        // Calling onClick directly with an empty phone field shows the empty-phone message and
        // leaves the screen open.
        phoneScreen.onClick(phoneScreen.findViewById(R.id.btn_next));
        assertEquals(phoneScreen.getString(R.string.login_empty_phone_number), dialogMessage());
        assertFalse(phoneScreen.isFinishing());

        SignUpWithPwdActivity pwdScreen = Robolectric.buildActivity(SignUpWithPwdActivity.class,
                new Intent().putExtra("phone", "13800000000")).setup().get();
        // A five-character password leaves submit disabled, but the click still runs. It shows the
        // wrong phone-or-password message and does not log in.
        pwdScreen.passwordEditText.setText("12345");
        assertFalse(pwdScreen.submitButton.isEnabled());
        pwdScreen.submitButton.performClick();
        assertEquals(pwdScreen.getString(R.string.login_error_wrong_phoneorpwd), dialogMessage());
        assertFalse(AuthService.getInstance().isLogin());
    }

    @Test
    public void password110OpensTheDeveloperSettingsOnlyInADebuggableBuild() {
        SignUpWithPwdActivity pwdScreen = Robolectric.setupActivity(SignUpWithPwdActivity.class);
        // Typing the trigger password starts nothing while the app is not debuggable. After the
        // debuggable flag is set on the ApplicationInfo, typing it again starts
        // DevSettingActivity, so the check runs on text change and reads the flag each time.
        pwdScreen.passwordEditText.setText("110");
        assertNull(shadowOf(pwdScreen).getNextStartedActivity());
        pwdScreen.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        pwdScreen.passwordEditText.setText("110");
        assertEquals(DevSettingActivity.class.getName(), shadowOf(pwdScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerTakesTheAreaCodeShownOnScreen() {
        NewUserLoginActivity phoneScreen = Robolectric.setupActivity(NewUserLoginActivity.class);
        // The area the user picks after the screen opened.
        phoneScreen.areaCodeView.setText("+852");
        phoneScreen.findViewById(R.id.login_new_user).performClick();
        Uri register = shadowOf(phoneScreen).getNextStartedActivity().getData();
        assertEquals("+852", register.getQueryParameter("areaCode"));
    }
}
