package unnamed;

import com.alibaba.android.avbase.idl.model.EnterInteractionRoomRspModel;
import com.alibaba.android.avbase.idl.model.ListRoomActivePluginsRspModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The interaction room a live page is in, with the listener told of the room's answers.
 */
public class InteractionPlugin extends LivePlugin {

    /** The interaction server's rooms, by live uuid (the server is not here: each room's settings as they are set). */
    private static final Map<String, EnterInteractionRoomRspModel.ConfigModel> ROOMS = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> ROOM_PLUGINS = new ConcurrentHashMap<>();

    private InteractionPluginListener listener;
    private String roomUuid;

    /** The server side: a room's settings and active plugins as its anchor sets them. */
    public static void updateRoom(String uuid, EnterInteractionRoomRspModel.ConfigModel config, List<String> plugins) {
        ROOMS.put(uuid, config);
        ROOM_PLUGINS.put(uuid, plugins);
    }

    public void setListener(InteractionPluginListener listener) {
        this.listener = listener;
    }

    /** Enters the live's room; the listener hears the room's active plugins and settings on the main thread. */
    public void enter(final String uuid, String cid, boolean silent) {
        roomUuid = uuid;
        MainHandler.get().post(() -> {
            if (listener == null || !uuid.equals(roomUuid)) {
                return;
            }
            ListRoomActivePluginsRspModel plugins = new ListRoomActivePluginsRspModel();
            plugins.plugins = ROOM_PLUGINS.get(uuid);
            listener.onGetInteractionPluginInfo(plugins);
            EnterInteractionRoomRspModel rsp = new EnterInteractionRoomRspModel();
            rsp.uuid = uuid;
            rsp.configModel = ROOMS.get(uuid);
            listener.onEnterRoomSuccess(rsp);
        });
    }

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
