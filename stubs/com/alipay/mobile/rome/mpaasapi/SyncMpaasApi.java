// Plain stand-in for the push-sync service (its server is not here): keeps the biz codes and callbacks registered
// and the message receipts reported; it delivers no message.
package com.alipay.mobile.rome.mpaasapi;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SyncMpaasApi {
    private static final SyncMpaasApi INSTANCE = new SyncMpaasApi();

    public final Map<String, ISyncCallback> callbacks = new ConcurrentHashMap<>();
    public final List<String> bizCodes = new CopyOnWriteArrayList<>();
    public final List<String> receipts = new CopyOnWriteArrayList<>();

    public static SyncMpaasApi getInstance() {
        return INSTANCE;
    }

    public void registerBiz(String bizCode) {
        bizCodes.add(bizCode);
    }

    public void registerBizCallback(String bizCode, ISyncCallback callback) {
        callbacks.put(bizCode, callback);
    }

    public void reportMsgReceived(String bizType, String messageId, String extInfo) {
        receipts.add(bizType + ":" + messageId);
    }
}
