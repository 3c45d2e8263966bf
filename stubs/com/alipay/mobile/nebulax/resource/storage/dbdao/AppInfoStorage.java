// Stand-in for the nebulax container's app-info table (its database is not here): values by app, version and key.
package com.alipay.mobile.nebulax.resource.storage.dbdao;

import com.alibaba.ariver.resource.api.models.AppInfoQuery;

import java.util.HashMap;
import java.util.Map;

public class AppInfoStorage {
    private static final AppInfoStorage INSTANCE = new AppInfoStorage();

    private final Map<String, String> values = new HashMap<>();

    public static AppInfoStorage getInstance() {
        return INSTANCE;
    }

    public synchronized void updateAppInfo(AppInfoQuery query, String key, String value) {
        values.put(query.getAppId() + "@" + query.getVersion() + "/" + key, value);
    }

    public synchronized String getAppInfo(AppInfoQuery query, String key) {
        return values.get(query.getAppId() + "@" + query.getVersion() + "/" + key);
    }
}
