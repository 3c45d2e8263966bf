package unnamed;

import com.alibaba.android.avbase.idl.model.EnterInteractionRoomRspModel;
import com.alibaba.android.avbase.idl.model.ListRoomActivePluginsRspModel;

/**
 * Told of the answers of a live's interaction room; each answer is ignored unless overridden.
 */
public class InteractionPluginListener {

    public void onEnterRoomSuccess(EnterInteractionRoomRspModel data) {
    }

    public void onGetInteractionPluginInfo(ListRoomActivePluginsRspModel data) {
    }
}
