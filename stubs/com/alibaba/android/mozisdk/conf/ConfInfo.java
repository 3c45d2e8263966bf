// Stand-in for the meeting SDK's conference info: id, business type and trace id of a conference.
package com.alibaba.android.mozisdk.conf;

public class ConfInfo {
    public String conferenceId;
    public String bizType;
    public String traceId;
    public String title;
    /** When the conference started (ms since the epoch); 0 until it runs. */
    public long startTime;
    /** The group conversation the conference belongs to; null for other conferences. */
    public String groupCid;
    public boolean largeConf;
}
