// Stand-in for the meeting server's request model to stop a conference's cloud record.
package com.alibaba.android.mozisdk.mozi.idl.models;

public class MoziStopRecordModel {
    public String conferenceId;
}
