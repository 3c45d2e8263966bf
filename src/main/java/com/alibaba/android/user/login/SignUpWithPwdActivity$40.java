/*
 * Listener for a remote check whose Boolean result decides whether the activity's ICBU login entry
 * is enabled. On data, it stores the flag and lets a resource switch force it off. It then redraws
 * the entry while keeping its current visibility. On failure, it only logs an error with both
 * error strings.
 */
package com.alibaba.android.user.login;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.R;
import unnamed.DisplayUtils;
import unnamed.EventLogger;
import unnamed.ResourceConfig;
import unnamed.NumberParser;
import unnamed.StringUtils2;

final class SignUpWithPwdActivity$40 implements ApiEventListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$40(SignUpWithPwdActivity signUpWithPwdActivity) {
        this.activity = signUpWithPwdActivity;
    }

    @Override
    public final void onProgress(Object obj, int i) {
    }

    @Override
    public final void onException(String str, String str2) {
        EventLogger.error("SignUpWithPwdActivity", StringUtils2.concat(new String[]{"canShowICBULoginEntry failed and errorCode = ", str, str2}), new Object[0]);
    }

    @Override
    public final void onDataReceived(Object obj) {
        Boolean bool = (Boolean) obj;
        // A result that arrives after the activity is no longer valid is ignored, so no field or
        // view of a finished screen is touched.
        if (DisplayUtils.isActivityValid(this.activity)) {
            // false is passed as the fallback for the Boolean conversion.
            this.activity.icbuLoginEnabled = NumberParser.toBoolean(bool, false);
            // The resource switch can only turn the entry off. If it reads false, icbuLoginEnabled
            // is false whatever the server returned.
            if (!ResourceConfig.getBoolean(R.string.is_support_ali_account_login, true)) {
                this.activity.icbuLoginEnabled = false;
            }
            SignUpWithPwdActivity signUpWithPwdActivity = this.activity;
            // Visibility 0 is View.VISIBLE, so the entry's current shown or hidden state is passed
            // back to updateIcbuEntry unchanged.
            boolean z = this.activity.icbuEntryView.getVisibility() == 0;
            SignUpWithPwdActivity.updateIcbuEntry(signUpWithPwdActivity, z);
        }
    }
}
