// Stand-in for the meeting SDK's member address (the uid and nick the engine addresses a member by).
package com.alibaba.android.mozisdk.conf;

public class UserAgent {
    public final String uid;
    public String userNick;

    public UserAgent(String uid) {
        this.uid = uid;
    }

    /** The kind of device the member joins from ("sip" for a meeting-room device), or null for the app. */
    public String deviceType;
}
