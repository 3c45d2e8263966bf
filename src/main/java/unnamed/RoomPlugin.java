/*
 * Holds a live room's Args (uuid and type) and its message interceptor, both fixed at
 * construction, together with a list of active plugin names. handleRoomPlugins replaces that list
 * with a server response, and release empties it.
 */
package unnamed;

import com.alibaba.android.avbase.idl.model.ListRoomActivePluginsRspModel;
import com.alibaba.android.avbase.plugin.interaction.base.PowerMessageDataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The plugins active in a live's room (one plugin per live uuid), and the interceptor of its room messages.
 */
public final class RoomPlugin extends LivePlugin {

    public static final class Args {
        public final String uuid;
        public final int type;

        public Args(String uuid, int type) {
            this.uuid = uuid;
            this.type = type;
        }
    }

    public final Args args;
    public final PowerMessageDataProvider.IPowerMsgInterceptor interceptor;
    public final List<String> activePlugins = new ArrayList<>();

    public RoomPlugin(Args args, PowerMessageDataProvider.IPowerMsgInterceptor interceptor) {
        this.args = args;
        this.interceptor = interceptor;
    }

    public void handleRoomPlugins(ListRoomActivePluginsRspModel rsp) {
        // Clears first, so a null response or a null plugin list leaves the room with no active
        // plugins rather than the previous ones.
        activePlugins.clear();
        if (rsp != null && rsp.plugins != null) {
            activePlugins.addAll(rsp.plugins);
        }
    }

    @Override
    public void release() {
        activePlugins.clear();
    }
}
