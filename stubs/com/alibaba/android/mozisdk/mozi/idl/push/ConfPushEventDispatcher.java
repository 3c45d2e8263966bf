// Stand-in for the meeting SDK's push-event dispatcher: the app's interceptor sees each event first; an invite that
// it lets through reaches the engine as an incoming conference.
package com.alibaba.android.mozisdk.mozi.idl.push;

import com.alibaba.android.mozisdk.ConfEngine;

public final class ConfPushEventDispatcher {
    private static final ConfPushEventDispatcher INSTANCE = new ConfPushEventDispatcher();
    private ConfPushEventInterceptor interceptor;

    public static ConfPushEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void setPushEventInterceptor(ConfPushEventInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void dispatch(ConfPushEvent event) {
        if (interceptor != null && interceptor.intercept(event)) {
            return;
        }
        if (event instanceof ConfPushEvent.ConfInvitePushEvent) {
            ConfPushEvent.ConfInvitePushEvent invite = (ConfPushEvent.ConfInvitePushEvent) event;
            ConfEngine.getInstance().onInvite(invite.confInfo, invite.caller);
        }
    }

    public interface ConfPushEventInterceptor {
        boolean intercept(ConfPushEvent event);
    }
}
