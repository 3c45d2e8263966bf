// Stand-in for the live base module's interaction settings of a live: comments off, group-message sync off.
package com.alibaba.android.dingtalk.livebase.model;

public class LiveInteractionSettingObject {
    public boolean disableComment;
    public boolean disableSyncGroupMsg;
    public boolean enableWaterMask;
}
