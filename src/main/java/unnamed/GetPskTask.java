/*
 * Reads a stored value from SecurityGuard's dynamic data store and hands it to
 * CorpStorage.callbackPsk, which calls the listener on the main handler.
 */
package unnamed;

import com.alibaba.android.dingtalk.alpha.common.ResultListener;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;

public final class GetPskTask implements Runnable {
    final CorpStorage corpStorage;
    final String corpId;
    final ResultListener listener;
    final String key;

    public GetPskTask(CorpStorage storage, String corpId, ResultListener resultListener, String key) {
        corpStorage = storage;
        this.corpId = corpId;
        listener = resultListener;
        this.key = key;
    }

    @Override
    public final void run() {
        SecurityGuardManager sgMgr = SecurityGuardManager.getInstance(corpStorage.context);
        if (sgMgr == null) {
            RuntimeLogger.log("AlphaStorage", "sgMgr is null when getPsk");
            // A missing SecurityGuard manager or store component reports null with save off, so
            // the cache is left untouched.
            corpStorage.callbackPsk(corpId, null, listener, false);
            return;
        }
        IDynamicDataStoreComponent ddsComp = sgMgr.getDynamicDataStoreComp();
        if (ddsComp == null) {
            RuntimeLogger.log("AlphaStorage", "ddsComp is null when getPsk");
            corpStorage.callbackPsk(corpId, null, listener, false);
            return;
        }
        // The lookup uses the key passed to the constructor, while corpId only names the cache
        // slot. save is true here, yet callbackPsk still skips caching a null or empty result.
        String string = ddsComp.getString(key);
        corpStorage.callbackPsk(corpId, string, listener, true);
    }
}
