// Stand-in for the live server's IDL model: the request asking whether the user may start a live.
package com.alibaba.android.dingtalk.live.idl.models;

public class CheckLivePermissionReq {
    public String cid;
    public String model;
    /** 2: a uniform (organisation-wide) live. */
    public int unifyLiveType;
    public String mobileSystemInfo;
    public long ownerOrgId;
}
