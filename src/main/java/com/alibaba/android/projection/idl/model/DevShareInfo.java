package com.alibaba.android.projection.idl.model;

/** The server's answer for a share code: the device's address, uid and conference. */
public class DevShareInfo {
    public Integer code;
    public String cause;
    public String ip;
    public String devUid;
    public String confId;
}
