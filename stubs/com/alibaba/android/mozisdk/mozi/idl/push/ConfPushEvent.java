// Stand-in for the meeting SDK's push events; type 1 is an invite to a conference.
package com.alibaba.android.mozisdk.mozi.idl.push;

import com.alibaba.android.mozisdk.conf.ConfInfo;

public class ConfPushEvent {
    public final int eventType;

    public ConfPushEvent(int eventType) {
        this.eventType = eventType;
    }

    public static class ConfInvitePushEvent extends ConfPushEvent {
        public final ConfInfo confInfo;
        public final String caller;

        public ConfInvitePushEvent(ConfInfo confInfo, String caller) {
            super(1);
            this.confInfo = confInfo;
            this.caller = caller;
        }
    }
}
