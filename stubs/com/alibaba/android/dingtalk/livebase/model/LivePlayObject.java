// Stand-in for the live base module's model of a running live, as a conversation's float window carries it.
package com.alibaba.android.dingtalk.livebase.model;

public class LivePlayObject {
    public String uuid;
    /** The anchor's uid. */
    public long anchor;
    /** The id of the device the live runs on. */
    public String did;
    public int type;
    public int unifyLiveType;
    public int liveFromType;
}
