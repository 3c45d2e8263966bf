/*
 * Keeps Wi-Fi data per corpId in two forms. One is an in-memory map of pre-shared keys backed by
 * SecurityGuard's dynamic data store; the other is a map of SSID lists saved as JSON in
 * LocalStorage. The singleton loads the SSID map on first use. Writes update memory first, then
 * hand the SecurityGuard work to a Runnable started through DisplayUtils.getThread. Reads from the
 * store, done by GetPskTask, report back through callbackPsk on the main handler.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.alpha.common.ResultListener;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CorpStorage {
    /**
     * Keyed by corpId. Values are SSID lists loaded from and saved to the "alpha_corp_ssids"
     * LocalStorage entry.
     */
    public Map<String, List<String>> corpSsids = new ConcurrentHashMap<>();
    /**
     * 存储wifi的key，内存缓存
     */
    public Map<String, String> psks = new ConcurrentHashMap<>();

    Context context;

    private volatile static CorpStorage instance;

    /**
     * Runs once, under the singleton lock, and needs AppContextHolder to already hold a context.
     * If nothing is stored or parsing fails, the map starts empty.
     */
    private CorpStorage() {
        context = AppContextHolder.getInstance().getContext().getApplicationContext();

        // 本地数据获取
        Map<String, List<String>> corpSsidsMap = loadCorpSsidsFromLocal();
        if (corpSsidsMap == null) {
            RuntimeLogger.log("AlphaStorage", StringUtils2.concat("corpSsidsMap is null"));
        } else {
            corpSsids.putAll(corpSsidsMap);
        }
    }

    public static CorpStorage getInstance() {
        if (instance == null) {
            synchronized (CorpStorage.class) {
                if (instance == null) {
                    instance = new CorpStorage();
                }
            }
        }

        return instance;
    }

    /**
     * Store keys combine the current uid and corpId, so uid 42 with corpId c1 gives alpha_42_c1
     * and each account reads its own entry.
     */
    public static String buildKey(String corpId) {
        String uid = String.valueOf(AccountManager.getInstance().getUid());
        return StringUtils2.concat("alpha_", uid, "_", corpId);
    }

    public final void savePsk(final String corpId, final String psk) {
        if (TextUtils.isEmpty(corpId)) {
            RuntimeLogger.log("AlphaStorage", "corpId is null when savePsk");
            return;
        }

        if (TextUtils.isEmpty(psk)) {
            RuntimeLogger.log("AlphaStorage", "psk is null when savePsk");
            return;
        }

        // The cache is updated before the asynchronous store write, so psks shows the new key at
        // once, even if the write later stops on a missing SecurityGuard component.
        psks.put(corpId, psk);

        DisplayUtils.getThread("AlphaStorage").start(new Runnable() {
            @Override
            public void run() {
                SecurityGuardManager sgMgr = SecurityGuardManager.getInstance(CorpStorage.this.context);
                if (sgMgr == null) {
                    RuntimeLogger.log("AlphaStorage", "sgMgr is null when savePsk");
                    return;
                }

                IDynamicDataStoreComponent ddsComp = sgMgr.getDynamicDataStoreComp();
                if (ddsComp == null) {
                    RuntimeLogger.log("AlphaStorage", "ddsComp is null when savePsk");
                    return;
                }

                String key = buildKey(corpId);
                ddsComp.putString(key, psk);
            }
        });
    }

    public final void deletePsk(final String corpId) {
        if (TextUtils.isEmpty(corpId)) {
            RuntimeLogger.log("AlphaStorage", "corpId is null when deletePsk");
            return;
        }

        // The cache entry goes away at once. The store entry is removed later, when the started
        // runnable runs.
        psks.remove(corpId);
        deletePskFromSecurityGuard(corpId);
    }

    /**
     * Can be called alone to drop the stored copy while keeping the cache entry.
     */
    public final void deletePskFromSecurityGuard(final String corpId) {
        if (TextUtils.isEmpty(corpId)) {
            RuntimeLogger.log("AlphaStorage", "corpId is null when deletePskFromSecurityGuard");
            return;
        }

        DisplayUtils.getThread("AlphaStorage").start(new Runnable() {
            @Override
            public void run() {
                SecurityGuardManager sgMgr = SecurityGuardManager.getInstance(CorpStorage.this.context);
                if (sgMgr == null) {
                    RuntimeLogger.log("AlphaStorage", "sgMgr is null when deletePskFromSecurityGuard");
                    return;
                }

                IDynamicDataStoreComponent ddsComp = sgMgr.getDynamicDataStoreComp();
                if (ddsComp == null) {
                    RuntimeLogger.log("AlphaStorage", "ddsComp is null when deletePskFromSecurityGuard");
                    return;
                }

                String key = buildKey(corpId);
                ddsComp.removeString(key);
            }
        });
    }

    public final void callbackPsk(final String corpId, final String psk, final ResultListener<String> resultListener, final boolean save) {
        // Posted to MainHandler, so the listener runs there. With save set, only a non-empty
        // corpId and psk enter the cache, but the listener receives psk even when it is null or
        // empty.
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (save) {
                    if (!TextUtils.isEmpty(corpId) && !TextUtils.isEmpty(psk)) {
                        psks.put(corpId, psk);
                    }
                }

                if (resultListener != null) {
                    resultListener.onResult(psk);
                }
            }
        });
    }

    // ********** corpSsids **********
    public final void clearCorpSsids() {
        corpSsids.clear();
        LocalStorage.remove("alpha_corp_ssids");
    }

    /**
     * Shallow copy: the returned map is separate, but its lists are the same objects held in
     * corpSsids.
     */
    public final Map<String, List<String>> copyCorpSsids() {
        Map<String, List<String>> map = new HashMap<>();
        map.putAll(corpSsids);
        return map;
    }

    public final void saveCorpSsidsToLocal() {
        // An empty map writes an empty value, which the isEmpty check in loadCorpSsidsFromLocal
        // reads back as nothing stored.
        if (corpSsids.isEmpty()) {
            RuntimeLogger.log("AlphaStorage", StringUtils2.concat("saveCorpSsidsToLocal map is null"));
            LocalStorage.putString("alpha_corp_ssids", "");
        } else {
            JSONObject jsonObject = new JSONObject();
            // fastjson writes each list as a JSON array under its corpId key.
            jsonObject.putAll(corpSsids);

            String str = jsonObject.toJSONString();
            RuntimeLogger.log("AlphaStorage", StringUtils2.concat("saveCorpSsidsToLocal: ", str));
            LocalStorage.putString("alpha_corp_ssids", str);
        }
    }

    private static Map<String, List<String>> loadCorpSsidsFromLocal() {
        try {
            String jsonStr = LocalStorage.getString("alpha_corp_ssids");
            if (TextUtils.isEmpty(jsonStr)) {
                RuntimeLogger.log("AlphaStorage", StringUtils2.concat("getCorpSsidsFromLocal jsonStr is null"));
                return null;
            }

            RuntimeLogger.log("AlphaStorage", StringUtils2.concat("getCorpSsidsFromLocal: ", jsonStr));

            JSONObject jsonObject = JsonUtils.parseObject(jsonStr);
            if (jsonObject == null || jsonObject.isEmpty()) {
                RuntimeLogger.log("AlphaStorage", StringUtils2.concat("getCorpSsidsFromLocal parse error"));
                return null;
            }

            Map<String, List<String>> map = new HashMap<>();
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                // Unchecked cast. A value that is not a List throws ClassCastException, and the
                // catch below turns that into a null result for the whole map. Element types
                // inside the lists are not checked.
                List<String> list = (List<String>) entry.getValue();
                map.put(entry.getKey(), list);
            }

            return map;
        } catch (Exception e) {
            RuntimeLogger.log("AlphaStorage", StringUtils2.concat("getCorpSsidsFromLocal exp: ", e.getMessage()));
            return null;
        }
    }
}
