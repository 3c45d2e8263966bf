// Stand-in for the live module's IM model of a comment sent into a live: plain text or a structured live message.
package com.alibaba.android.dingtalk.live.im.model;

public class BarrageMessage {

    public String liveContent;
    public long timestamp;
    public LiveMessageObject mLiveMessage;
}
