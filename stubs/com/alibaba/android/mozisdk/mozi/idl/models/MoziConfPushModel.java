// Stand-in for the meeting server's push model: type, time, sequence, conference and its JSON content.
package com.alibaba.android.mozisdk.mozi.idl.models;

public class MoziConfPushModel {
    public Integer pushType;
    public Long pushTime;
    public Long statusSeqNum;
    public String conferenceId;
    public String content;
}
