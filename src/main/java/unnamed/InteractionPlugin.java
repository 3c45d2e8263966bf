package unnamed;

import com.alibaba.android.avbase.idl.model.EnterInteractionRoomRspModel;

/**
 * The interaction room a live page is in, with the listener told of the room's answers.
 */
public class InteractionPlugin {

    private InteractionPluginListener listener;
    private String roomUuid;

    public InteractionPlugin(String roomUuid, InteractionPluginListener listener) {
        this.roomUuid = roomUuid;
        this.listener = listener;
    }

    /** Whether the room shows no barrage. */
    public static boolean isBarrageDegrade(EnterInteractionRoomRspModel rsp) {
        return rsp != null && rsp.configModel != null && rsp.configModel.barrageDegrade;
    }

    public void leaveRoom(String uuid) {
        if (uuid != null && uuid.equals(roomUuid)) {
            roomUuid = null;
        }
    }

    public void destroy() {
        listener = null;
        roomUuid = null;
    }
}
