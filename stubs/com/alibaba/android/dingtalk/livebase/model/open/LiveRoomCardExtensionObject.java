// Stand-in for the live base module's room card of a live.
package com.alibaba.android.dingtalk.livebase.model.open;

import java.io.Serializable;

public class LiveRoomCardExtensionObject implements Serializable {
    public String cardId;
    public String cardData;
}
