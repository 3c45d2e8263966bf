/*
 * Keeps the id of the current tiny app in a lazily created singleton. onStartApp registers a local
 * broadcast receiver for "com.alipay.mobile.nebula.tinyAppCreate", and only once until
 * stopListening clears the flag. Each such broadcast that carries a non-empty "appId" replaces the
 * stored id and queues a space-cache check on AdExcutorService. getCurrentTinyAppId reads whatever
 * id was set last.
 */
package com.alipay.android.phone.businesscommon.advertisement.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.biz.transport.AdExcutorService;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class TinyAppTracker {
    private static TinyAppTracker instance;
    private BroadcastReceiver receiver;
    /**
     * This is set from the onStartApp argument only while it is empty, and each create broadcast
     * overwrites it. It is never cleared, not even by stopListening.
     */
    private String appId;
    /**
     * This flag blocks a second registration of the same receiver; only stopListening resets it.
     */
    private boolean listening;

    private TinyAppTracker() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                String id = null;
                // Any other action is only logged, with a null id.
                if(TextUtils.equals(intent.getAction(), "com.alipay.mobile.nebula.tinyAppCreate")) {
                    try{
                        id  = intent.getStringExtra("appId");
                    }catch(Exception e){

                    }
                    if(!StringUtils.isEmpty(id)) {
                        appId = id;
                        // The cache check runs on the executor, not on the thread that delivers
                        // the broadcast.
                        AdExcutorService.getInstance().excute(new Runnable() {
                            @Override
                            public void run() {
                                // 小程序创建后，检查资源位缓存数据
                                AdDBCacheSingleton.getInstance().checkSpaceData(true);
                            }
                        });
                    }
                }
                AdLog.d("onReceive tinyAppCreate action: " + action + ", appId: " + id);
            }
        };
    }

    public static TinyAppTracker getInstance() {
        // The instance is created lazily without locking.
        if (instance == null) {
            instance = new TinyAppTracker();
        }
        return instance;
    }

    public String getCurrentTinyAppId() {
        String id = null;
        try {
            // An empty id is reported as null, so callers see null for both "never set" and
            // "empty".
            if(!TextUtils.isEmpty(appId)) {
                id = appId;
            }
        }catch(Exception e){
            AdLog.e("getCurrentTinyAppId error!", e);
        }
        AdLog.d("getCurrentTinyAppId() appId: " + id);
        return id;
    }

    public void onStartApp(Object args) {
        AdLog.d( "TinyProcessMgr onStartApp");
        if(listening) {
            AdLog.d("hasListened, return");
            return;
        }
        listening = true;
        // A non-String argument is ignored. An id already set, for example by an earlier
        // broadcast, is kept over the argument.
        if(args instanceof String) {
            if(TextUtils.isEmpty(appId)) {
                appId = (String)args;
            }
        }
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alipay.mobile.nebula.tinyAppCreate");
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    public static void stopListening() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
        // Called before getInstance, this does nothing. Afterwards it unregisters the receiver so
        // that the next onStartApp registers it again.
        if(localBroadcastManager != null && instance != null && instance.receiver != null) {
            localBroadcastManager.unregisterReceiver(instance.receiver);
            instance.listening = false;
        }
    }
}
