/*
 * Bridges the exclusive-edition Prepare node back into the ordinary password login. On success it
 * schedules the loginWithPwd call with the saved-account flag and both listeners captured here. On
 * failure it logs the node's namespace and reason, then schedules them into the result listener as
 * an error code and reason.
 */
package com.alibaba.android.user.login;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.EventLogger;
import unnamed.MainHandler;
import unnamed.StringUtils2;

/**
 * Callback for the Prepare login node in the exclusive edition. Both outcomes are re-posted
 * through MainHandler instead of being handled on the calling thread.
 */
final class SignUpWithPwdActivity$23$3 implements ApiCallback {
    final SignUpWithPwdActivity$23 loginTask;
    /**
     * Saved-account flag computed by the login runnable before the node ran, reused when building
     * the login extras.
     */
    final boolean flag;
    final ApiEventListener listener;
    final ApiEventListener resultListener;

    SignUpWithPwdActivity$23$3(SignUpWithPwdActivity$23 loginTask, boolean z, ApiEventListener apiEventListener, ApiEventListener apiEventListener2) {
        this.loginTask = loginTask;
        this.flag = z;
        this.listener = apiEventListener;
        this.resultListener = apiEventListener2;
    }

    @Override // com.alibaba.android.dingtalk.extension.api.ApiCallback
    public final void onException(String apiNamespace, String reason) {
        EventLogger.log("SignUpWithPwdActivity", StringUtils2.concat(new String[]{"exclusive EpLoginNode ", apiNamespace, reason}), new Object[0]);
        MainHandler.getInstance().post(new SignUpWithPwdActivity$23$3$2(this, apiNamespace, reason));
    }

    @Override // com.alibaba.android.dingtalk.extension.api.ApiCallback
    public final void onSuccess(Object result) {
        MainHandler.getInstance().post(new SignUpWithPwdActivity$23$3$1(this));
    }
}
