/*
 * Starts a password login. It checks for a saved account and wraps a progress listener and a
 * result listener through the event butler for the activity. It then either calls loginWithPwd
 * directly or, in exclusive mode, first notifies the Prepare login node, whose callback makes the
 * same call later. Both paths send the same account, password, device id and login extras.
 */
package com.alibaba.android.user.login;

import android.content.Context;

import com.alibaba.android.dingtalk.openapi.login.extensionpoint.EpLoginNode;
import com.alibaba.android.dingtalk.openapi.login.model.AccountObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.rimet.exclusive.ExclusiveInterface;
import com.alibaba.android.user.api.AuthorizationAPI;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.EventButler;

import unnamed.DeviceUtils;
import unnamed.LoginNodeManager;

final class SignUpWithPwdActivity$23 implements Runnable {
    final String account;
    final AuthorizationAPI api;
    final SignUpWithPwdActivity activity;
    final Context context;
    final String password;

    SignUpWithPwdActivity$23(SignUpWithPwdActivity activity, Context context, String account, AuthorizationAPI api, String password) {
        this.activity = activity;
        this.context = context;
        this.account = account;
        this.api = api;
        this.password = password;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Read once here so both paths build their login extras from the same flag value.
        boolean flag = LoginUtils.checkSavedAccount(this.context);
        // Both listeners are produced by the event butler's newCallback, given the activity,
        // instead of being handed to the API directly.
        ApiEventListener listener = (ApiEventListener) ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(new SignUpWithPwdActivity$23$1(this), ApiEventListener.class, this.activity);
        ApiEventListener resultListener = (ApiEventListener) ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(new SignUpWithPwdActivity$23$2(this), ApiEventListener.class, this.activity);
        ExclusiveInterface.getInstance();
        if (ExclusiveInterface.isExclusiveMode()) {
            // Exclusive edition: the prepare login node runs first, the login follows in its callback
            EpLoginNode.LoginParams params = new EpLoginNode.LoginParams();
            params.account = new AccountObject();
            params.account.value = this.account;
            params.account.type = AccountObject.Type.Mobile;
            LoginNodeManager.getInstance().notifyNode(EpLoginNode.NodeType.Prepare, new SignUpWithPwdActivity$23$3(this, flag, listener, resultListener));
            // Returning here keeps the direct loginWithPwd call below from also firing; the
            // Prepare callback issues it instead.
            return;
        }
        this.api.loginWithPwd(this.activity.loginSource, this.account, this.password, DeviceUtils.getDeviceId(), LoginUtils.buildLoginExtra(this.context, flag), listener, resultListener);
    }
}
