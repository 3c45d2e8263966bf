// The minutes server's MinutesLiveDetailModel model (IDL); nothing reads its fields on this side.
package com.alibaba.dingtalk.flashminutes.idl.model;

public class MinutesLiveDetailModel {
    public String liveUuid;
    public String cid;
}
