package unnamed;

import com.alibaba.wukong.sync.SyncPushObject;
import com.alibaba.wukong.sync.WKSyncStatusListener;

/**
 * Refreshes the held cards from the card server each time the IM engine has processed a sync.
 */
public final class ForceRefreshListener implements WKSyncStatusListener {

    private final String name;

    public ForceRefreshListener(String name) {
        this.name = name;
    }

    @Override
    public void onSyncReceive(SyncPushObject obj) {
    }

    @Override
    public void onSyncProcessed(SyncPushObject obj) {
        CardLog.log(name, "sync processed, refresh cards");
        CardDataCenter.getInstance().forceRefresh();
    }
}
