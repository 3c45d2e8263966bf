package com.alibaba.android.projection.data;

/** A meeting-room device: the cast code it shows, and the address and uid the share server gives for it. */
public class FocusDeviceObject {
    public String deviceCastCode;
    public String devIp;
    public long deviceUid;

    public FocusDeviceObject(String deviceCastCode) {
        this.deviceCastCode = deviceCastCode;
    }
}
