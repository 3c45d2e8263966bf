// Stand-in for the interaction service's answer to entering a live's room: the room's live.
package com.alibaba.android.avbase.idl.model;

public class EnterInteractionRoomRspModel {
    public String uuid;
    public ConfigModel configModel;

    /** The room's settings for the user: barrage degraded (shown no more), and muted (1) or not (0). */
    public static class ConfigModel {
        public boolean barrageDegrade;
        public int muteStatus;
    }
}
