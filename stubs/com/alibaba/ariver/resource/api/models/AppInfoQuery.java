// Stand-in for the mini-app container's app-info query: an app id and, optionally, a version.
package com.alibaba.ariver.resource.api.models;

public class AppInfoQuery {
    private final String appId;
    private String version;

    private AppInfoQuery(String appId) {
        this.appId = appId;
    }

    public static AppInfoQuery make(String appId) {
        return new AppInfoQuery(appId);
    }

    public AppInfoQuery version(String version) {
        this.version = version;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public String getVersion() {
        return version;
    }
}
