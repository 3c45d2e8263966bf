// Stand-in for the base library's in-memory cloud settings: values by namespace and key; listeners hear each change.
package com.alibaba.android.dingtalkbase.tools;

import android.text.TextUtils;

import com.alibaba.wukong.settings.CloudSetting;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CloudSettingMemCache {
    public interface CacheChangedListener {
        void onValueChange(String namespace, String key, String oldValue, String newValue, int to);

        /** Told when a setting's sync status changes (not used by the stand-in). */
        default void onStatusChange(String namespace, String key, int changeType, int status) {
        }
    }

    private static final CloudSettingMemCache INSTANCE = new CloudSettingMemCache();
    private final Map<String, String> values = new HashMap<>();
    private final List<CacheChangedListener> listeners = new CopyOnWriteArrayList<>();

    public static CloudSettingMemCache getInstance() {
        return INSTANCE;
    }

    public synchronized String getValue(String namespace, String key) {
        return values.get(namespace + "/" + key);
    }

    public void update(String namespace, String key, String value, CloudSetting.EffectScopeType scope) {
        String old;
        synchronized (this) {
            old = values.put(namespace + "/" + key, value);
        }
        if (!TextUtils.equals(old, value)) {
            for (CacheChangedListener listener : listeners) {
                listener.onValueChange(namespace, key, old, value, scope.ordinal());
            }
        }
    }

    public void addListener(CacheChangedListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CacheChangedListener listener) {
        listeners.remove(listener);
    }
}
