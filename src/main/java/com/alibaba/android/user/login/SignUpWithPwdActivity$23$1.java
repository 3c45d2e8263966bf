/*
 * Receives the result of a login call. On success it stores the returned LoginResultModel on the
 * activity as loginInfo. On failure, users only see it in debug or gray mode.
 */
package com.alibaba.android.user.login;

import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;

import unnamed.DisplayUtils;

final class SignUpWithPwdActivity$23$1 implements ApiEventListener {
    final SignUpWithPwdActivity$23 parent;

    SignUpWithPwdActivity$23$1(SignUpWithPwdActivity$23 parent) {
        this.parent = parent;
    }

    @Override
    public final void onDataReceived(Object obj) {
        this.parent.activity.loginInfo = (LoginResultModel) obj;
    }

    @Override
    public final void onException(String code, String reason) {
        // The code and reason are joined with no separator and shown in a toast, only when the
        // running mode is debug or gray.
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG || Doraemon.getRunningMode() == Doraemon.MODE_GRAY) {
            DisplayUtils.showToast(code + reason);
        }
    }

    @Override
    public final void onProgress(Object obj, int i) {
    }
}
