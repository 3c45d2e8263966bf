/*
 * Handles a tap on the forgot-password control. It first uploads click tracking with the masked
 * phone and the area code. It then builds the activity's mobile from the area code, a dash and the
 * phone. In quick-login mode it clears that mobile and starts verification. Otherwise it shows a
 * loading dialog and queries the login factors for the mobile; the listener dismisses the dialog
 * when the query ends.
 */
package com.alibaba.android.user.login;

import android.view.View;

import com.alibaba.android.dingtalk.userbase.idl.FactorModel;
import com.alibaba.android.dingtalk.userbase.idl.SecureModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;

import java.util.HashMap;

import unnamed.AppContextHolder;
import unnamed.LoginServiceProvider;
import unnamed.DataMasker;
import unnamed.SecurityUtils;
import unnamed.SpmTracker;
import unnamed.StringUtils2;

final class SignUpWithPwdActivity$2 implements View.OnClickListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$2(SignUpWithPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HashMap<String, String> hashMap = new HashMap<>();
        // A tracking prop is added only when its view and text are non-null, so a missing view
        // just leaves that key out. The phone is masked before upload.
        if (!(this.activity.phoneEditText == null || this.activity.phoneEditText.getTrimText() == null)) {
            hashMap.put("phone", DataMasker.mask(this.activity.phoneEditText.getTrimText().toString()));
        }
        if (!(this.activity.areaCodeView == null || this.activity.areaCodeView.getText() == null)) {
            hashMap.put("country_id", this.activity.areaCodeView.getText().toString());
        }
        DoraemonUT.uploadClickPropsWithSpmD(view, "forgetpwd", hashMap, "forgetpwd");
        String areaCodeText = this.activity.areaCodeView.getText().toString();
        String phoneText = this.activity.phoneEditText.getTrimText().toString();
        // For example, area code "+86" and phone "123456" give the mobile "+86-123456".
        this.activity.mobile = StringUtils2.concat(new String[]{areaCodeText, "-", phoneText});
        if (this.activity.isQuickLogin) {
            // Quick login does not use the typed number, so the mobile is cleared before
            // verification starts with the forget-password source.
            this.activity.mobile = null;
            this.activity.startVerify("source_forget_password", "forgetPwd");
            return;
        }
        this.activity.showLoadingDialog();
        ApiEventListener listener = SpmTracker.wrapListener(new SignUpWithPwdActivity$2$1(this), ApiEventListener.class, this.activity);
        FactorModel factorModel = new FactorModel();
        factorModel.mobile = this.activity.mobile;
        // The secure model names the find-password entrance and carries the user action and umid
        // token from SecurityUtils.
        SecureModel secureModel = new SecureModel();
        secureModel.entrance = "findpassword";
        secureModel.wirelessUserAction = SecurityUtils.getUserAction();
        secureModel.pdmUmidToken = SecurityUtils.getUmidToken(AppContextHolder.getInstance().getContext());
        LoginServiceProvider.getService().queryLoginFactor(factorModel, secureModel, listener);
    }
}
