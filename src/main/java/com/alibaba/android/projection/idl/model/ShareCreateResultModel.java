package com.alibaba.android.projection.idl.model;

/** The server's answer to a new projection session. */
public class ShareCreateResultModel {
    public Integer code;
    public String cause;
    public String sessionId;
}
