// Stand-in for the IM engine's sync-status listener.
package com.alibaba.wukong.sync;

public interface WKSyncStatusListener {
    void onSyncReceive(SyncPushObject obj);

    void onSyncProcessed(SyncPushObject obj);
}
