// Stand-in for the live service's pushed room card (a card shown in the live room).
package com.alibaba.android.dingtalk.live.idl.models.open;

public class LiveRoomCardExtensionModel {
    public String cardId;
    public String cardData;
}
