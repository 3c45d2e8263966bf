// Stand-in for the live service's answer to a started live: the live and its conference.
package com.alibaba.android.dingtalk.live.rpc.objects;

public class StartLiveRspObject {
    public String liveUuid;
    public String confId;
}
