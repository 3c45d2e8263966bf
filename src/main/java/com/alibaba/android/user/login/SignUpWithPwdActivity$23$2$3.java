/*
 * Handles the confirm button of the contact verification dialog. It reports the monitor session as
 * a success, then navigates from the activity to the verification page. An intent rewriter adds
 * tempCode, area code and phone number to that navigation. Finally it tracks the confirm click.
 */
package com.alibaba.android.user.login;

import android.content.DialogInterface;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

import unnamed.EventLogger;
import unnamed.LoginMonitor;

final class SignUpWithPwdActivity$23$2$3 implements DialogInterface.OnClickListener {
    final SignUpWithPwdActivity$23$2 parent;
    final String tempCode;

    SignUpWithPwdActivity$23$2$3(SignUpWithPwdActivity$23$2 parent, String tempCode) {
        this.parent = parent;
        this.tempCode = tempCode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The session is reported as a success when the user confirms, before the verification
        // page opens.
        LoginMonitor.getInstance().commitSuccess(this.parent.loginTask.activity.monitorSessionId);
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(this.parent.loginTask.activity)
                .to("https://qr.app.example/login_verify_contact.html", new SignUpWithPwdActivity$23$2$3$1(this));
        // The click event is tracked after the navigation call has been made.
        EventLogger.trackEvent(this.parent.loginTask.activity, "login_contact_confirm_ok_click");
    }
}
