package com.alibaba.android.projection.idl.model;

/** The projection's session, told to the device. */
public class FocusProjectionInfoModel {
    public String sessionId;

    public FocusProjectionInfoModel(String sessionId) {
        this.sessionId = sessionId;
    }
}
