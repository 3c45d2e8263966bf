// Stand-in for the meeting SDK's conference info: id, business type and trace id of a conference.
package com.alibaba.android.mozisdk.conf;

public class ConfInfo {
    public String conferenceId;
    public String bizType;
    public String traceId;
}
