// Stand-in for the meeting server's answer with a conference's member select limit.
package com.alibaba.android.mozisdk.mozi.idl.models;

public class MoziQueryAmountResultModel {
    public Boolean isBusinessOrgMember;
    public Integer amount;
    public String amountTips;
}
