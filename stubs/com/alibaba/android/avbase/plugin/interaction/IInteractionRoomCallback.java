// Stand-in for the AV base library's interaction-room callback: told when the page has entered the room.
package com.alibaba.android.avbase.plugin.interaction;

import com.alibaba.android.avbase.idl.model.EnterInteractionRoomRspModel;

public interface IInteractionRoomCallback {
    void onEnterRoomSuccess(EnterInteractionRoomRspModel data);
}
