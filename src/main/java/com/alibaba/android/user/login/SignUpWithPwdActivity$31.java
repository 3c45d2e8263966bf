/*
 * Dialog button handler that uploads a click event and then navigates from the activity to the
 * forgot-password route. The inner rewriter reads the activity's phone input and area fields when
 * the Intent is rewritten, not when the dialog was built. Edits made before navigation are
 * therefore carried over.
 */
package com.alibaba.android.user.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;

import unnamed.LoginRoutes;

final class SignUpWithPwdActivity$31 implements DialogInterface.OnClickListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$31(SignUpWithPwdActivity signUpWithPwdActivity) {
        this.activity = signUpWithPwdActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DoraemonUT.uploadClickProps(null, "3times_click", null, "a2o5v.11792263.1.input_pwd_3times");
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(this.activity).to(LoginRoutes.FORGET_PASSWORD, new IntentRewriter() {
            @Override
            public final Intent onIntentRewrite(Intent intent) {
                intent.putExtra("TARGET", "forgetPwd");
                intent.putExtra("OLDUSER", "OLDUSER");
                // The phone extra is the trimmed text of the phone field, sent even if it is
                // empty.
                intent.putExtra("phone", SignUpWithPwdActivity$31.this.activity.phoneEditText.getTrimText().toString());
                intent.putExtra("areaName", SignUpWithPwdActivity$31.this.activity.areaName);
                // The area code extra uses the areaCode field first. If that is empty, it falls
                // back to the areaCodeView text, but only when the view exists and has text. With
                // areaCode empty and the view showing a code, the view's text is sent; if both are
                // empty, no areaCode extra is added at all.
                if (!TextUtils.isEmpty(SignUpWithPwdActivity$31.this.activity.areaCode)) {
                    intent.putExtra("areaCode", SignUpWithPwdActivity$31.this.activity.areaCode);
                } else if (SignUpWithPwdActivity$31.this.activity.areaCodeView != null && !TextUtils.isEmpty(SignUpWithPwdActivity$31.this.activity.areaCodeView.getText())) {
                    intent.putExtra("areaCode", SignUpWithPwdActivity$31.this.activity.areaCodeView.getText());
                }
                return intent;
            }
        });
    }
}
