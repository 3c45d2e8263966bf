package com.alibaba.android.projection.idl.model;

import java.util.List;

/** Asks the server for the device behind a share code, proved by a verification code. */
public class QueryShareInfoParam {
    public String shareCode;
    public String verificationCode;
    public List<Integer> supportEngines;
}
