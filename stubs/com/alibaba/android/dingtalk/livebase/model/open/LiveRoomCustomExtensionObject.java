// Stand-in for the live base module's custom extensions of a live room (its card).
package com.alibaba.android.dingtalk.livebase.model.open;

import java.io.Serializable;

public class LiveRoomCustomExtensionObject implements Serializable {
    public LiveRoomCardExtensionObject cardExtension;
}
