// Plain stand-in for the push-sync service (its server is not here): keeps the biz codes registered; it delivers no
// message, so callbacks and receipts go nowhere.
package com.alipay.mobile.rome.mpaasapi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SyncMpaasApi {
    private static final SyncMpaasApi INSTANCE = new SyncMpaasApi();

    public final List<String> bizCodes = new CopyOnWriteArrayList<>();

    public static SyncMpaasApi getInstance() {
        return INSTANCE;
    }

    public void registerBiz(String bizCode) {
        bizCodes.add(bizCode);
    }

    public void registerBizCallback(String bizCode, ISyncCallback callback) {
    }

    public void reportMsgReceived(String bizType, String messageId, String extInfo) {
    }
}
