// Stand-in for the meeting server's request model for a conference's member select limit.
package com.alibaba.android.mozisdk.mozi.idl.models;

public class MoziQueryAmountModel {
    public String conferenceId;
}
