package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.openapi.login.extensionpoint.EpLoginNode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The login extension nodes (exclusive edition) and the login screens they watch. A node is told of a login step
 * through notifyNode; with no node registered for the step, the step passes at once.
 */
public final class LoginNodeManager {
    private static final LoginNodeManager INSTANCE = new LoginNodeManager();
    private final List<Activity> screens = new CopyOnWriteArrayList<>();

    public static LoginNodeManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        screens.add(activity);
    }

    public void unregister(Activity activity) {
        screens.remove(activity);
    }

    public void notifyNode(EpLoginNode.NodeType type, ApiCallback callback) {
        callback.onSuccess(null);
    }

    /** True when a node took the screen's activity result; no node takes one. */
    public boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
