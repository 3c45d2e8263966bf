/*
 * API listener that forwards each received RpcEvent to the EventBus by starting a named thread
 * that runs SignUpWithPwdActivity$34$1. The progress and exception callbacks do nothing.
 */
package com.alibaba.android.user.login;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.DisplayUtils;
import unnamed.RpcEvent;

final class SignUpWithPwdActivity$34 implements ApiEventListener {
    final SignUpWithPwdActivity activity;

    SignUpWithPwdActivity$34(SignUpWithPwdActivity signUpWithPwdActivity) {
        this.activity = signUpWithPwdActivity;
    }

    @Override
    public final void onProgress(Object obj, int i) {
    }

    @Override
    public final void onException(String str, String str2) {
    }

    @Override
    public final void onDataReceived(Object obj) {
        RpcEvent rpcEvent = (RpcEvent) obj;
        // The cast comes first, so data that is not an RpcEvent throws here; null data is simply
        // dropped and no thread is started.
        if (rpcEvent != null) {
            DisplayUtils.newThread("SignUpWithPwdActivity").start(new SignUpWithPwdActivity$34$1(this, rpcEvent));
        }
    }
}
