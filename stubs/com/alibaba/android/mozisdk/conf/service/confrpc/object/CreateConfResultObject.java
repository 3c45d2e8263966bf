// Stand-in for the meeting server's answer to a conference creation: the member select limit and its tips.
package com.alibaba.android.mozisdk.conf.service.confrpc.object;

public class CreateConfResultObject {
    public Integer amount;
    public String amountTips;
}
