// Stand-in for the meeting server's request model to start a conference's cloud record.
package com.alibaba.android.mozisdk.mozi.idl.models;

public class MoziStartRecordModel {
    public String conferenceId;
}
