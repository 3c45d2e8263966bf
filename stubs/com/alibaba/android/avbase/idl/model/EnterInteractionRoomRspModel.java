// Stand-in for the interaction service's answer to entering a live's room: the room's live.
package com.alibaba.android.avbase.idl.model;

public class EnterInteractionRoomRspModel {
    public String uuid;
}
