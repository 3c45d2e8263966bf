/*
 * Receives the outcome of the password login started by the login runnable. Progress code 302
 * hides the spinner, and a received profile is tracked and handed to the activity's success
 * handler. An exception is logged, timed and reported as fault 13401, then dispatched by error
 * code to a tracker call plus a toast, message, dialog, upgrade or retry-limit action. The dialog
 * button handlers built here receive this listener so they can reach the activity, account and
 * source.
 */
package com.alibaba.android.user.login;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.rimet.exclusive.ExclusiveInterface;
import com.alibaba.android.rimet.realm.RealmInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;
import com.alibaba.doraemon.statistics.Statistics;

import java.util.HashMap;
import java.util.Map;

import unnamed.R;
import unnamed.AvLog;
import unnamed.DisplayUtils;
import unnamed.EventLogger;
import unnamed.LoginTracker;
import unnamed.PageTracker;
import unnamed.DataMasker;

final class SignUpWithPwdActivity$23$2 implements ApiEventListener {
    /**
     * The login runnable that created this listener; every branch reaches the activity, account
     * and login source through it.
     */
    final SignUpWithPwdActivity$23 loginTask;

    SignUpWithPwdActivity$23$2(SignUpWithPwdActivity$23 loginTask) {
        this.loginTask = loginTask;
    }

    @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
    public final void onProgress(Object userdata, int progress) {
        // Only progress code 302 is acted on, and it hides progress unless the activity is already
        // finishing; every other code is ignored.
        switch (progress) {
            case 302:
                if (!this.loginTask.activity.isFinishing()) {
                    this.loginTask.activity.hideProgress();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
    public final void onDataReceived(Object object) {
        UserProfileExtensionObject profile = (UserProfileExtensionObject) object;
        // Success records the login source and uploads a LoginSucc event whose phone value is
        // masked, and only then hands the profile to the activity.
        LoginTracker.getInstance().commitSuccess(this.loginTask.activity.loginSource);
        Map<String, String> args = new HashMap<>();
        args.put("country_id", this.loginTask.activity.countryId);
        args.put("phone", DataMasker.mask(this.loginTask.activity.phone));
        DoraemonUT.uploadClickPropsWithSpmD(null, "LoginSucc", args, "LoginSucc");
        SignUpWithPwdActivity.onLoginSuccess(this.loginTask.activity, profile);
    }

    @Override // com.alibaba.android.dingtalkbase.rpc.ApiEventListener
    public final void onException(String errorCode, String reason) {
        // Debug and gray builds also toast the raw code and reason joined with no separator, e.g.
        // code 12303 followed directly by its reason text.
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG || Doraemon.getRunningMode() == Doraemon.MODE_GRAY) {
            DisplayUtils.showToast(errorCode + reason);
        }
        Map<String, String> exceptionArgs = new HashMap<>();
        exceptionArgs.put("country_id", this.loginTask.activity.countryId);
        exceptionArgs.put("phone", DataMasker.mask(this.loginTask.activity.phone));
        exceptionArgs.put("reason", errorCode);
        DoraemonUT.uploadClickPropsWithSpmD(null, "LoginFail", exceptionArgs, "LoginFail");
        EventLogger.log("SignUpWithPwdActivity", "loginWithPwd onException:%s %s", new Object[]{errorCode, reason});
        // The offline login_with_Pwd sub-duration is ended and fault 13401 committed for every
        // error, before the code is dispatched.
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        statistics.endOffLineSubDurationStatistics("login", "login_with_Pwd");
        statistics.commitFaultEvent(13401);
        this.loginTask.activity.hideProgress();
        // Each code is compared with the literal first, so a null errorCode matches no branch and
        // falls through to the final else.
        if ("12304".equals(errorCode)) {
            LoginTracker.getInstance().commitUserFailed(this.loginTask.activity.loginSource, "101");
            // Codes 12304, 12303, 123002, 12305 and 12306 each report a tracker result and show a
            // fixed string resource, ignoring the server reason.
            SignUpWithPwdActivity.showLoginError(this.loginTask.activity, this.loginTask.activity.getResources().getString(R.string.network_error));
        } else if ("12303".equals(errorCode)) {
            LoginTracker.getInstance().commitFailed(this.loginTask.activity.loginSource, "301", "12303");
            SignUpWithPwdActivity.showLoginError(this.loginTask.activity, this.loginTask.activity.getResources().getString(R.string.server_down));
        } else if ("123002".equals(errorCode)) {
            LoginTracker.getInstance().commitUserFailed(this.loginTask.activity.loginSource, "401");
            SignUpWithPwdActivity.showLoginError(this.loginTask.activity, this.loginTask.activity.getResources().getString(R.string.login_error_wrong_phoneorpwd));
        } else if ("12305".equals(errorCode)) {
            LoginTracker.getInstance().commitFailed(this.loginTask.activity.loginSource, "501", "12305");
            SignUpWithPwdActivity.showLoginError(this.loginTask.activity, this.loginTask.activity.getResources().getString(R.string.login_error_try_again));
        } else if ("12306".equals(errorCode)) {
            LoginTracker.getInstance().commitFailed(this.loginTask.activity.loginSource, "502", "12306");
            SignUpWithPwdActivity.showLoginError(this.loginTask.activity, this.loginTask.activity.getResources().getString(R.string.failed_ssl_error));
        } else if ("14001".equals(errorCode)) {
            LoginTracker.getInstance().commitSuccess(this.loginTask.activity.loginSource);
            // 14001 is counted as a tracker success but still shows a dialog; an empty reason is
            // replaced by the device-security tip string.
            new DDAppCompatAlertDialog.Builder(this.loginTask.activity).setPositiveButton(R.string.sure, new SignUpWithPwdActivity$23$2$1(this)).setMessage(TextUtils.isEmpty(reason) ? this.loginTask.activity.getResources().getString(R.string.login_device_security_tip) : reason).show();
        } else if ("11044".equals(errorCode)) {
            EventLogger.log(this.loginTask.activity, "login_contact_confirm_popup_click");
            // 11044 logs a popup event and shows a confirm/cancel dialog whose confirm handler
            // receives the server reason.
            new DDAppCompatAlertDialog.Builder(this.loginTask.activity).setPositiveButton(R.string.sure, new SignUpWithPwdActivity$23$2$3(this, reason)).setNegativeButton(R.string.cancel, new SignUpWithPwdActivity$23$2$2(this)).setMessage(R.string.login_verify_contact_need_verify).show();
        } else if ("11066".equals(errorCode)) {
            DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(this.loginTask.activity);
            // The builder is created before its buttons so the confirm handler can dismiss the
            // dialog through it.
            builder.setPositiveButton(R.string.sure, new SignUpWithPwdActivity$23$2$5(this, builder, reason)).setNegativeButton(R.string.cancel, new SignUpWithPwdActivity$23$2$4(this)).setMessage(R.string.dt_login_verify_faceid).show();
        } else if ("11011".equals(errorCode)) {
            LoginTracker.getInstance().commitUserFailed(this.loginTask.activity.loginSource, "402");
            Map<String, String> args3 = new HashMap<>();
            args3.put("country_id", this.loginTask.activity.countryId);
            args3.put("phone", DataMasker.mask(this.loginTask.activity.phone));
            // 11011 reports user failure 402, records a notRegister page event with the masked
            // phone, and shows the server reason with register-now and cancel buttons.
            PageTracker.trackPageEvent(this.loginTask.activity.getPageName(), this.loginTask.activity.getPageSpmCnt(), "notRegister", args3);
            DDAppCompatAlertDialog.Builder builder2 = new DDAppCompatAlertDialog.Builder(this.loginTask.activity);
            builder2.setPositiveButton(R.string.dt_register_now, new SignUpWithPwdActivity$23$2$7(this, builder2)).setNegativeButton(R.string.cancel, new SignUpWithPwdActivity$23$2$6(this)).setMessage(reason).show();
        } else if ("11067".equals(errorCode)) {
            this.loginTask.activity.showAlertMessage(reason);
        } else if ("11100".equals(errorCode)) {
            // 11100 only records a user failure; nothing is shown beyond the progress already
            // hidden above.
            LoginTracker.getInstance().commitUserFailed(this.loginTask.activity.loginSource, "11100");
        } else if (RealmInterface.getInstance().isRealmEnabled() && "402043".equals(errorCode)) {
            AvLog.log("exclusive", "update", "version lower than server request, start upgrade");
            ExclusiveInterface.getInstance().startUpgrade(reason);
        } else if ("11024".equals(errorCode)) {
            LoginTracker.getInstance().commitUserFailed(this.loginTask.activity.loginSource, "401");
            // After three wrong passwords the activity takes over instead of showing the error
            this.loginTask.activity.retryState.count++;
            // The counter lives on the activity's retryState and is not reset here, so it
            // accumulates across attempts: the first two 11024 errors show the reason, and the
            // third calls onPasswordRetryExceeded.
            if (this.loginTask.activity.retryState.count >= 3) {
                SignUpWithPwdActivity.onPasswordRetryExceeded(this.loginTask.activity);
            } else {
                SignUpWithPwdActivity.showLoginError(this.loginTask.activity, reason);
            }
        } else {
            // Any other code is reported with itself as the failure detail, and its reason is
            // shown as-is.
            LoginTracker.getInstance().commitFailed(this.loginTask.activity.loginSource, errorCode);
            SignUpWithPwdActivity.showLoginError(this.loginTask.activity, reason);
        }
    }
}
