// Stand-in for the card-container SDK's persisted cache: JSON per user and key in the app's preferences.
package com.alipay.mobile.fortunealertsdk.ucdp.util;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class CacheStore {

    private static final CacheStore INSTANCE = new CacheStore();

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    public void save(String userId, String key, Object value) {
        preferences().edit().putString(userId + key, JSON.toJSONString(value)).commit();
    }

    public <T> T load(String userId, String key, TypeReference<T> type) {
        String json = preferences().getString(userId + key, null);
        return json == null ? null : JSON.parseObject(json, type);
    }

    private static SharedPreferences preferences() {
        return LauncherApplicationAgent.getInstance().getApplicationContext()
                .getSharedPreferences("fortune_cache_store", 0);
    }
}
