/*
 * Settings bundle handed to GaeaLwpNative.init together with a GaeaLwpCallback. It holds the cache
 * path, app key, device id, default address and domain, cache headers, and two handle wrappers for
 * services. Fields are public, and the getters return them as stored, with no copy of the header
 * map.
 */
package com.dingtalk.gaea.jni;

import java.util.HashMap;

public final class GaeaConfig {
    public String cacheAbsPath;

    public String appKey;

    public String deviceId;

    public String defaultMainAddr;

    public String defaultDomain;

    public HashMap<String, String> cacheHeaders;

    public GaeaAladdinService aladdinService;

    public GaeaConfigService configService;

    /**
     * Stores each argument as given, null included; nothing is validated or copied.
     */
    public GaeaConfig(String cacheAbsPath,
                      String appKey,
                      String deviceId,
                      String defaultMainAddr,
                      String defaultDomain,
                      HashMap<String, String> cacheHeaders,
                      GaeaAladdinService aladdinService,
                      GaeaConfigService configService) {
        this.cacheAbsPath = cacheAbsPath;
        this.appKey = appKey;
        this.deviceId = deviceId;
        this.defaultMainAddr = defaultMainAddr;
        this.defaultDomain = defaultDomain;
        this.cacheHeaders = cacheHeaders;
        this.aladdinService = aladdinService;
        this.configService = configService;
    }

    /**
     * Leaves every field null, including both service wrappers.
     */
    public GaeaConfig() {
    }

    public final String getCacheAbsPath() {
        return cacheAbsPath;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getDefaultMainAddr() {
        return defaultMainAddr;
    }

    public final String getDefaultDomain() {
        return defaultDomain;
    }

    public final HashMap<String, String> getCacheHeaders() {
        return cacheHeaders;
    }

    public final GaeaAladdinService getAladdinService() {
        return aladdinService;
    }

    public final GaeaConfigService getConfigService() {
        return configService;
    }

    /**
     * Prints every field, appKey and deviceId included, and nests the toString of the header map
     * and both service wrappers.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GaeaConfig{");
        sb.append("cacheAbsPath=").append(cacheAbsPath);
        sb.append(",appKey=").append(appKey);
        sb.append(",deviceId=").append(deviceId);
        sb.append(",defaultMainAddr=").append(defaultMainAddr);
        sb.append(",defaultDomain=").append(defaultDomain);
        sb.append(",cacheHeaders=").append(cacheHeaders);
        sb.append(",aladdinService=").append(aladdinService);
        sb.append(",configService=").append(configService);
        return sb.append("}").toString();
    }
}
