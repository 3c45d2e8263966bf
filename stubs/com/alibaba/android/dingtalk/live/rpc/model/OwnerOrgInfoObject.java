// Stand-in for the live service's model of the organisation a live belongs to.
package com.alibaba.android.dingtalk.live.rpc.model;

import java.io.Serializable;

public class OwnerOrgInfoObject implements Serializable {

    public long ownerOrgid;
    public String ownerOrgName;
}
