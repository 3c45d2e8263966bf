/*
 * Subscribes one callback to a user channel and a global channel of the mPaaS sync service,
 * choosing channel biz codes by the host app's package name. The constructor stores one pair of
 * codes for each of two package names. register looks up the running package, publishes the codes
 * in the static userBizCode and globalBizCode fields, registers both and attaches the same
 * callback to each. reportMessage acknowledges a received message through the same sync API. The
 * static codes stay null until register succeeds.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.sync;

import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.rome.mpaasapi.ISyncCallback;
import com.alipay.mobile.rome.mpaasapi.SyncMpaasApi;

import java.util.HashMap;
import java.util.Map;

public class UCDPSyncServiceHelper {
    /**
     * Keys into each per-package map; the constructor writes with them and register reads with
     * them, so both must see the same values.
     */
    public static String userKey = "CDP_USER_KEY";
    public static String globalKey = "CDP_GLOBAL_KEY";
    public static String userBizCode = null;
    public static String globalBizCode = null;
    /**
     * Package name to a two-entry map of userKey/globalKey to biz code.
     */
    private Map<String, Map<String, String>> configByPackage = new HashMap();
    private SyncMpaasApi syncApi = SyncMpaasApi.getInstance();

    static final class InstanceHolder {
        private static UCDPSyncServiceHelper instance = new UCDPSyncServiceHelper();
    }

    private UCDPSyncServiceHelper() {
        HashMap primaryConfig = new HashMap();
        primaryConfig.put(userKey, "UCDP-USER");
        primaryConfig.put(globalKey, "UCDP-GLOBAL");
        this.configByPackage.put("com.eg.android.AlipayGphone", primaryConfig);
        HashMap secondaryConfig = new HashMap();
        secondaryConfig.put(userKey, "UCDP-USER-MYCF");
        secondaryConfig.put(globalKey, "UCDP-GLOBAL-MYCF");
        this.configByPackage.put("com.antfortune.wealth", secondaryConfig);
    }

    /**
     * The holder creates the instance when first used; the locked null check only builds another
     * if that field is null.
     */
    public static UCDPSyncServiceHelper getInstance() {
        if (InstanceHolder.instance == null) {
            synchronized (UCDPSyncServiceHelper.class) {
                if (InstanceHolder.instance == null) {
                    InstanceHolder.instance = new UCDPSyncServiceHelper();
                }
            }
        }
        return InstanceHolder.instance;
    }

    public final boolean register(ISyncCallback callback) {
        UcdpLog.debug("UCDPSyncServiceHelper", "UCDPSyncServiceHelper register");
        String packageName = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext().getPackageName();
        Map<String, String> map = this.configByPackage.get(packageName);
        // Returns false without registering anything when the package has no entry or the sync API
        // instance is missing.
        if (map == null || this.syncApi == null) {
            UcdpLog.warn("UCDPSyncServiceHelper", "UCDPSyncServiceHelper:this packageName not register in AdSystem! " + getClass().getSimpleName());
            return false;
        }
        globalBizCode = map.get(globalKey);
        userBizCode = map.get(userKey);
        // Both channels are registered before either callback is attached, user before global.
        this.syncApi.registerBiz(userBizCode);
        this.syncApi.registerBiz(globalBizCode);
        this.syncApi.registerBizCallback(userBizCode, callback);
        this.syncApi.registerBizCallback(globalBizCode, callback);
        return true;
    }

    public final void reportMessage(String bizType, String messageId, String extInfo) {
        this.syncApi.reportMsgReceived(bizType, messageId, extInfo);
    }
}
