// Stand-in for the live base module's model of a group live that is running: its conversation, live and title.
package com.alibaba.android.dingtalk.livebase.model;

public class LiveSession {

    public String cid;
    public String liveUuid;
    public String title;
    public String anchorNick;
}
