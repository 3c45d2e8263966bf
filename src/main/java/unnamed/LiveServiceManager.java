package unnamed;

import com.alibaba.android.dingtalk.live.rpc.model.StopLiveReqObject;
import com.alibaba.wukong.Callback;

/**
 * The group (non-uniform) live service: its calls go to the live server (RpcCaller).
 */
public final class LiveServiceManager {

    private static final LiveServiceManager INSTANCE = new LiveServiceManager();

    public static LiveServiceManager getInstance() {
        return INSTANCE;
    }

    public void stopLive(StopLiveReqObject req, Callback<Object> callback) {
        RpcCaller.stopLive(req, callback);
    }
}
