/*
 * Runnable that posts the captured RPC event to the shared EventBus instance;
 * SignUpWithPwdActivity$34 runs it on a newly started thread, so the post happens off the
 * callback's thread.
 */
package com.alibaba.android.user.login;

import unnamed.EventBus;
import unnamed.RpcEvent;

final class SignUpWithPwdActivity$34$1 implements Runnable {
    final RpcEvent event;
    final SignUpWithPwdActivity$34 listener;

    SignUpWithPwdActivity$34$1(SignUpWithPwdActivity$34 listener, RpcEvent rpcEvent) {
        this.listener = listener;
        this.event = rpcEvent;
    }

    @Override
    public final void run() {
        EventBus.getInstance().post(this.event);
    }
}
