/*
 * Handles the result of the login-factor query started by the forgot-password tap. Both the
 * success and the error path dismiss the loading dialog and then call handleNextLink. They pass
 * the returned next link, or null.
 */
package com.alibaba.android.user.login;

import com.alibaba.android.dingtalk.userbase.idl.FactorResultModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.EventLogger;

final class SignUpWithPwdActivity$2$1 implements ApiEventListener {
    final SignUpWithPwdActivity$2 parent;

    SignUpWithPwdActivity$2$1(SignUpWithPwdActivity$2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onDataReceived(Object obj) {
        FactorResultModel factorResultModel = (FactorResultModel) obj;
        this.parent.activity.dismissLoadingDialog();
        // A null result is passed on as a null link, the same as a failure.
        this.parent.activity.handleNextLink(factorResultModel != null ? factorResultModel.nextLink : null);
    }

    @Override
    public final void onException(String code, String reason) {
        this.parent.activity.dismissLoadingDialog();
        // The code and reason are only logged; the activity receives null, as for an empty result.
        EventLogger.error("SignUpWithPwdActivity", "queryLoginFactor fail, code = ", new Object[]{code + ", des = " + reason});
        this.parent.activity.handleNextLink((String) null);
    }

    @Override
    public final void onProgress(Object obj, int i) {
    }
}
