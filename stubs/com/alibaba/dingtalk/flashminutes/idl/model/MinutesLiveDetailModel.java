// The minutes server's MinutesLiveDetailModel model (IDL): the live a replay's minutes are made from.
package com.alibaba.dingtalk.flashminutes.idl.model;

public class MinutesLiveDetailModel {
    public String liveUuid;
    public String cid;
    public String title;
}
