// Stand-in for the live server's model: the request stopping a live.
package com.alibaba.android.dingtalk.live.rpc.model;

public class StopLiveReqObject {
    public String cid;
    public String liveUuid;
    public String nickname;
    public int unifyLiveType;
    public int liveFromType;
}
