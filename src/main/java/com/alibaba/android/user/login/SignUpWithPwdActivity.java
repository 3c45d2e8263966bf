/*
 * onCreate fills in the area code and phone, wires the fields and links to their numbered helper
 * classes, registers a local receiver and moves focus to a field after 300 ms. submit reads the
 * fields and checks, in order, the input, the agreement, the account shape and the one-second
 * click filter. login then disables the button, shows the loader and runs the request step.
 * Success goes through onLoginSuccess, which remembers the user and posts the next step to the
 * main thread; failures go through showLoginError, which calls hideProgress to restore the button.
 */
package com.alibaba.android.user.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.rimet.biz.LaunchHomeActivity;
import com.alibaba.android.user.UserBaseActivity;
import com.alibaba.android.user.api.AuthorizationAPI;
import com.alibaba.android.user.login.widget.AccountEditText;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.doraemon.statistics.Statistics;

import unnamed.DisplayUtils;
import unnamed.ExceptionConfigStore;
import unnamed.UserFeatureSwitch;
import unnamed.LinkOpener;
import unnamed.LoginMonitor;
import unnamed.LoginRoutes;
import unnamed.LoginTracker;
import unnamed.MainHandler;
import unnamed.R;
import unnamed.Routes;
import unnamed.StringUtils2;

/**
 * The password login screen: area code, phone and password, then a login through the sign-in service. Its listeners
 * and steps are the SignUpWithPwdActivity$n classes beside it. The phone-first screen hands it "phone" and "areaCode";
 * without them the last signed-in account, else the SIM's number, is filled in.
 */
public class SignUpWithPwdActivity extends UserBaseActivity {

    /**
     * Shorter passwords keep the button off and fail submit: "12345" fails, "123456" passes.
     */
    static final int MIN_PASSWORD_LENGTH = 6;

    /**
     * Held in a final field, so its count is changed in place rather than the object replaced.
     */
    static final class RetryState {
        int count;
    }

    static final class AccountInfo {
        boolean hasAccount = true;
    }

    AccountEditText phoneEditText;
    EditText passwordEditText;
    /**
     * Chosen at the end of onCreate: the phone field when it is empty, else the password field.
     */
    EditText pendingFocusView;
    TextView areaCodeView;
    View areaSelectView;
    Button submitButton;
    CheckBox agreementCheckBox;
    View pwdHintView;
    View logoView;
    View avatarView;
    TextView titleView;
    View icbuEntryView;

    String areaCode;
    String areaName;
    /**
     * Set equal to the area code string at each submit.
     */
    String countryId;
    String phone;
    String phoneNumber;
    /**
     * The "area-phone" account built by submit, e.g. "+86-13800000000"; login also sets it, and it
     * is what onLoginSuccess saves as the account.
     */
    String mobile;
    String password;
    String quickLoginMobile;
    boolean isQuickLogin;
    boolean isPhoneHidden;
    boolean icbuLoginEnabled;
    /**
     * The source under which logLoginError reports failures.
     */
    String loginSource = "pwd_login";
    LoginResultModel loginInfo;
    final RetryState retryState = new RetryState();
    final AccountInfo accountInfo = new AccountInfo();
    String monitorSessionId;
    /**
     * Set when each login starts and compared by the one-second click filter in submit; its start
     * value of 0 lets the first submit through.
     */
    long lastLoginTime;

    String savedMobile;
    String savedNick;
    String savedAvatarMediaId;
    String savedStateCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_with_pwd);
        // The monitor session starts with the screen; submit ends its sub-step "1" just before
        // calling login.
        monitorSessionId = LoginMonitor.getInstance().start();
        logoView = findViewById(R.id.iv_login_logo);
        avatarView = findViewById(R.id.iv_login_avatar);
        titleView = (TextView) findViewById(R.id.tv_login_title);
        areaSelectView = findViewById(R.id.ll_area_view);
        areaCodeView = (TextView) findViewById(R.id.tv_area_code);
        phoneEditText = (AccountEditText) findViewById(R.id.et_phone);
        passwordEditText = (EditText) findViewById(R.id.et_pwd);
        pwdHintView = findViewById(R.id.tv_pwd_hint);
        agreementCheckBox = (CheckBox) findViewById(R.id.cb_agreement);
        submitButton = (Button) findViewById(R.id.btn_login);
        icbuEntryView = findViewById(R.id.tv_icbu_login);
        titleView.setText(getDefaultTitle());

        Intent intent = getIntent();
        boolean fromNewUserLogin = intent.getBooleanExtra("intent_key_from_new_user_login", false);
        String givenPhone = intent.getStringExtra("phone");
        String givenAreaCode = intent.getStringExtra("areaCode");
        // An absent or empty area code extra falls back to "+86"; the field's text then becomes
        // areaCode, and later code reads the view rather than the extra.
        areaCodeView.setText(TextUtils.isEmpty(givenAreaCode) ? LoginUtils.getDefaultAreaCode() : givenAreaCode);
        areaCode = areaCodeView.getText().toString();
        // The select-area view's accessibility label joins its caption with the current code, e.g.
        // the caption followed by "+86".
        areaSelectView.setContentDescription(StringUtils2.concat(getString(R.string.login_title_select_area), areaCode));
        // A phone passed in wins; otherwise the stored last user is loaded and handed to the $18
        // listener.
        if (!TextUtils.isEmpty(givenPhone)) {
            fillPhoneNumber(this, givenPhone);
        } else {
            LoginUtils.loadUserInfo(this, new SignUpWithPwdActivity$18(this));
        }

        areaSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(SignUpWithPwdActivity.this).to("https://qr.dingtalk.com/select_area.html");
            }
        });
        phoneEditText.setOnFocusChangeListener(new SignUpWithPwdActivity$3(this));
        passwordEditText.setOnFocusChangeListener(new SignUpWithPwdActivity$4(this));
        phoneEditText.addTextChangedListener(new SignUpWithPwdActivity$44(this));
        passwordEditText.addTextChangedListener(new SignUpWithPwdActivity$45(this));
        passwordEditText.setOnEditorActionListener(new SignUpWithPwdActivity$41(this));
        // needsAgreement reads this visibility, so when the box is gone submit skips the agreement
        // check entirely.
        agreementCheckBox.setVisibility(UserFeatureSwitch.isPrivacyDialogEnabled() ? View.VISIBLE : View.GONE);
        agreementCheckBox.setOnCheckedChangeListener(new SignUpWithPwdActivity$42(this));
        pwdHintView.setOnClickListener(new SignUpWithPwdActivity$7(this));
        findViewById(R.id.tv_forget_pwd).setOnClickListener(new SignUpWithPwdActivity$2(this));
        findViewById(R.id.tv_more).setOnClickListener(new SignUpWithPwdActivity$5(this));
        // Which sign-up handler is attached depends on whether the screen was opened from the
        // new-user login.
        findViewById(R.id.tv_sign_up).setOnClickListener(fromNewUserLogin ? new SignUpWithPwdActivity$8(this) : new SignUpWithPwdActivity$6(this));
        findViewById(R.id.ll_register_phone_auth).setOnClickListener(new SignUpWithPwdActivity$9(this));
        findViewById(R.id.tv_pad_scan).setOnClickListener(new SignUpWithPwdActivity$10(this));
        findViewById(R.id.tv_scan_login).setOnClickListener(new SignUpWithPwdActivity$15(this));
        findViewById(R.id.tv_other_login).setOnClickListener(new SignUpWithPwdActivity$11(this));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(new SignUpWithPwdActivity$13(this));
        findViewById(R.id.tv_login_retry).setOnClickListener(new SignUpWithPwdActivity$14(this));
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Starts off; setLoginButtonEnabled and hideProgress only turn it on for valid input.
        submitButton.setEnabled(false);

        // One local receiver handles all three actions, starting with the area-selection result.
        IntentFilter filter = new IntentFilter("com.workapp.select.area");
        filter.addAction("internal_action_privacy_agreement");
        filter.addAction("action_user_alipay_login_entry");
        ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).registerLocalReceiver(new SignUpWithPwdActivity$19(this), this, filter);
        ExceptionConfigStore.getInstance().fetch("icbuLogin", new SignUpWithPwdActivity$40(this));

        // Picked before the delay, so a phone already filled in from the extra sends focus to the
        // password field.
        pendingFocusView = TextUtils.isEmpty(phoneEditText.getTrimText()) ? phoneEditText : passwordEditText;
        MainHandler.get().postDelayed(new SignUpWithPwdActivity$43(this), 300L);
    }

    final void submit() {
        // getTrimText trims the phone, while the password is taken exactly as typed, spaces
        // included.
        phone = phoneEditText.getTrimText().toString();
        password = passwordEditText.getText().toString();
        areaCode = areaCodeView.getText().toString();
        countryId = areaCode;
        // Area "+86" and phone "13800000000" give "+86-13800000000".
        mobile = StringUtils2.concat(areaCode, "-", phone);
        // Each failed check returns before anything is sent, and the first failing check decides
        // the message the user sees.
        if (!isInputValid(phone, password)) {
            showLoginError(this, getString(R.string.login_error_wrong_phoneorpwd));
            return;
        }
        // Applies only while the agreement box is visible.
        if (needsAgreement() && !isAgreementChecked()) {
            DisplayUtils.showToast(getString(R.string.login_privacy_message));
            return;
        }
        // A second tap within one second of the last login start is dropped without a message; an
        // account without a phone part is told by a toast inside the check.
        if (!LoginUtils.checkAgreement(this, mobile) || !LoginUtils.isClickAllowed(lastLoginTime)) {
            return;
        }
        LoginMonitor.getInstance().endSub(monitorSessionId, "1");
        login(mobile, password);
    }

    final void login(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
        // The time is set here rather than in submit, so a quick login also opens the one-second
        // window.
        lastLoginTime = System.currentTimeMillis();
        // Stays off while the request is in flight; hideProgress re-evaluates it after a failure.
        submitButton.setEnabled(false);
        showLoadingDialog();
        // The request step runs at once on the calling thread with the account, the API singleton
        // and the password.
        new SignUpWithPwdActivity$23(this, this, mobile, AuthorizationAPI.getInstance(), password).run();
    }

    final void startQuickLogin() {
        // Logs in the prefilled quick-login account rather than the typed phone, reusing the
        // password stored by the last submit or login call.
        login(quickLoginMobile, password);
    }

    /** After the face-id confirmation: the account goes to verification before it can sign in. */
    final void continueLogin(String account, String reason) {
        // Verification starts with the face-id source and the "login" target.
        startVerify("source_faceid", "login");
    }

    final void startVerify(final String source, final String target) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(this).to(Routes.ROUTE_VERIFY, new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                intent.putExtra("intent_key_source", source);
                intent.putExtra("TARGET", target);
                // Phone and area code are read from the fields when the intent is rewritten, not
                // when startVerify was called.
                intent.putExtra("phone", phoneEditText.getTrimText().toString());
                intent.putExtra("areaCode", areaCodeView.getText().toString());
                return intent;
            }
        });
    }

    final void hideProgress() {
        dismissLoadingDialog();
        // After a failure the button comes back only if the current fields still pass
        // isInputValid.
        submitButton.setEnabled(isInputValid(phoneEditText.getTrimText().toString(), passwordEditText.getText().toString()));
    }

    final void handleNextLink(String nextLink) {
        // A null or empty next link falls back to the forgot-password page.
        if (TextUtils.isEmpty(nextLink)) {
            onForgotPasswordClick(this);
        } else {
            ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(this).to(nextLink, new SignUpWithPwdActivity$32(this));
        }
    }

    final void showAlertMessage(String message) {
        new DDAppCompatAlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.sure, null).show();
    }

    final boolean needsAgreement() {
        // Visibility, not the checked state, decides this: a hidden box means no agreement is
        // needed.
        return agreementCheckBox.getVisibility() == View.VISIBLE;
    }

    final boolean isAgreementChecked() {
        return agreementCheckBox.isChecked();
    }

    final boolean isPageActive() {
        return DisplayUtils.isActivityAlive(this);
    }

    final String getDefaultTitle() {
        return getString(R.string.dt_login_title_pwd);
    }

    final String getTargetUrl() {
        // Null when the screen was opened without a "TARGET" extra.
        return getIntent().getStringExtra("TARGET");
    }

    final void onAccountFound(String accountName, String accountType) {
        // Fills the phone only when the field is empty, so typed input is never overwritten.
        if (TextUtils.isEmpty(phoneEditText.getTrimText())) {
            fillPhoneNumber(this, accountName);
        }
    }

    @Override
    public String getPageName() {
        return "login_InputPwd";
    }

    @Override
    public String getPageSpmCnt() {
        return "a2o5v.11792263";
    }

    static boolean isInputValid(String phone, String password) {
        // The phone only needs to be non-empty: ("1", "abcdef") passes, while a null password
        // fails.
        return !TextUtils.isEmpty(phone) && password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }

    static String extractPhone(Editable editable) {
        // Removes every space and trims, so "138 0000 0000" becomes "13800000000".
        return editable.toString().replace(" ", "").trim();
    }

    static void fillPhoneNumber(SignUpWithPwdActivity a, String phone) {
        a.phoneEditText.setText(phone);
    }

    /** The login button follows the input when allowed to, and stays off otherwise. */
    static void setLoginButtonEnabled(SignUpWithPwdActivity a, boolean enabled) {
        // Passing true with a 5-character password still leaves the button off.
        a.submitButton.setEnabled(enabled && isInputValid(a.phoneEditText.getTrimText().toString(), a.passwordEditText.getText().toString()));
    }

    /** An edited phone ends the quick login of the prefilled account. */
    static void refreshLoginState(SignUpWithPwdActivity a, boolean edited) {
        // Only ever switches quick login off; false leaves the flag as it was.
        if (edited) {
            a.isQuickLogin = false;
        }
    }

    static void updateIcbuEntry(SignUpWithPwdActivity a, boolean canShow) {
        // Shown only when the caller allows it and the fetched config turned the entry on.
        a.icbuEntryView.setVisibility(canShow && a.icbuLoginEnabled ? View.VISIBLE : View.GONE);
    }

    static void showLoginError(SignUpWithPwdActivity a) {
        showLoginError(a, a.getString(R.string.login_error_try_again));
    }

    static void showLoginError(SignUpWithPwdActivity a, String message) {
        // hideProgress runs first, so the loader is gone and the button re-evaluated before the
        // dialog shows.
        a.hideProgress();
        new DDAppCompatAlertDialog.Builder(a).setMessage(message).setPositiveButton(R.string.sure, new SignUpWithPwdActivity$26(a)).show();
    }

    static void onPasswordRetryExceeded(SignUpWithPwdActivity a) {
        DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(a);
        // Offers two ways out: the forgot-password action or cancel.
        builder.setMessage(R.string.login_error_retry_exceeded)
                .setPositiveButton(R.string.login_forget_pwd, new SignUpWithPwdActivity$31(a))
                .setNegativeButton(R.string.cancel, new SignUpWithPwdActivity$35(a, builder))
                .show();
    }

    /** After the device-security notice: the new device is verified by a code sent to the phone. */
    static void onLoginFailedRetry(SignUpWithPwdActivity a) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(a).to(Routes.ROUTE_VERIFY, new SignUpWithPwdActivity$30(a, null, a.areaCode, a.phone, null));
    }

    static void onLoginRetryClick(SignUpWithPwdActivity a) {
        // Retry goes back through the button's click listener, so the whole submit path and its
        // checks run again.
        a.submitButton.performClick();
    }

    static void onForgotPasswordClick(final SignUpWithPwdActivity a) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(a).to(LoginRoutes.FORGET_PASSWORD, new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                // The forgot-password page gets the "forgetPwd" target and the current phone and
                // area code.
                intent.putExtra("TARGET", "forgetPwd");
                intent.putExtra("phone", a.phoneEditText.getTrimText().toString());
                intent.putExtra("areaCode", a.areaCodeView.getText().toString());
                return intent;
            }
        });
    }

    static void startSignUp(SignUpWithPwdActivity a, String entry) {
        // The entry name is tracked first, then registration opens prefilled with the typed phone
        // and area code.
        LoginTracker.trackEvent("Login", "Register", entry);
        LinkOpener.openRegister(a, a.phoneEditText.getTrimText().toString(), a.areaCodeView.getText().toString());
    }

    static void onRegisterClick(SignUpWithPwdActivity a) {
        startSignUp(a, "pwd_register");
    }

    static void logLoginError(SignUpWithPwdActivity a, String entry) {
        // The failure is logged under the login source, then the user is sent to sign-up with the
        // same entry name.
        LoginTracker.getInstance().commitUserFailed(a.loginSource, entry);
        startSignUp(a, entry);
    }

    /** Back to the phone-first login, with what was typed. */
    static void onOtherLoginClick(SignUpWithPwdActivity a) {
        Intent intent = new Intent(a, NewUserLoginActivity.class);
        intent.putExtra("phone", a.phoneEditText.getTrimText().toString());
        intent.putExtra("areaCode", a.areaCodeView.getText().toString());
        a.startActivity(intent);
        // Finishing here means going back does not return to the password screen.
        a.finish();
    }

    static void showMoreMenu(SignUpWithPwdActivity a) {
        // Shown in order: forgot password, other way, help and cancel; the $39 listener maps the
        // clicked index back through the list.
        LoginMoreList list = new LoginMoreList();
        LoginMoreList.LoginMoreItem forget = new LoginMoreList.LoginMoreItem();
        forget.title = a.getString(R.string.login_forget_pwd);
        forget.listener = new SignUpWithPwdActivity$36(a);
        list.add(forget);
        LoginMoreList.LoginMoreItem other = new LoginMoreList.LoginMoreItem();
        other.title = a.getString(R.string.login_other_way);
        other.listener = new SignUpWithPwdActivity$37(a);
        list.add(other);
        LoginMoreList.LoginMoreItem help = new LoginMoreList.LoginMoreItem();
        help.title = a.getString(R.string.login_help);
        help.listener = new SignUpWithPwdActivity$38(a);
        list.add(help);
        LoginMoreList.LoginMoreItem cancel = new LoginMoreList.LoginMoreItem();
        cancel.title = a.getString(R.string.cancel);
        // Cancel gets no listener, so its item's click action stays null.
        list.add(cancel);
        DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(a);
        builder.setItems(list.getTitles(), new SignUpWithPwdActivity$39(a, list, builder));
        builder.show();
    }

    /**
     * The account is signed in: the start's login state keeps its user id, the account is remembered for the next
     * login, the profile is saved and follows and contacts are preloaded, and the next screen follows on the main
     * thread.
     */
    static void onLoginSuccess(SignUpWithPwdActivity a, UserProfileExtensionObject profile) {
        a.dismissLoadingDialog();
        a.getSharedPreferences("PreferenceForAppStart", Context.MODE_PRIVATE).edit().putLong("pref_user_id", profile.uid).apply();
        UserLoginInfoModel info = new UserLoginInfoModel();
        info.mobile = profile.mobile;
        info.name = profile.nick;
        info.avatarMediaId = profile.avatarMediaId;
        info.stateCode = profile.stateCode;
        // Written to storage only when the mobile or name differs from the cached user.
        if (LoginUtils.cacheUserInfo(info)) {
            LoginUtils.persistUserInfo();
        }
        // Saves the "area-phone" account built at login, not the profile's bare mobile.
        LoginUtils.saveAccount(a, a.mobile);
        // Runs inline, before the next step is posted.
        new SignUpWithPwdActivity$27(a, profile).run();
        // Posted, so the next step runs after the current main-thread work finishes, with the
        // statistics artifact handed in.
        MainHandler.get().post(new SignUpWithPwdActivity$28(a, profile, (Statistics) Doraemon.getArtifact("STATISTICS")));
    }

    static void goToHome(Activity a) {
        Intent intent = new Intent(a, LaunchHomeActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every earlier screen of the task, so going
        // back from home does not return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        a.startActivity(intent);
        a.finish();
    }

    static void goToEditProfile(final Activity a, final String orgName, final boolean virtualOrg, final boolean complete) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(a).to(LoginRoutes.EDIT_PROFILE, new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                intent.putExtra("org_name", orgName);
                intent.putExtra("virtual_org", virtualOrg);
                intent.putExtra("data_complete", complete);
                return intent;
            }
        });
        // Finishes right after asking the navigator, so this screen does not stay under the
        // profile editor.
        a.finish();
    }
}
