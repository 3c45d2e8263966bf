// Stand-in for the mini-app container's resource package: an installed package's id and version.
package com.alibaba.ariver.resource.api.content;

public class ResourcePackage {
    private final String appId;
    private final String version;

    public ResourcePackage(String appId, String version) {
        this.appId = appId;
        this.version = version;
    }

    public String appId() {
        return appId;
    }

    public String version() {
        return version;
    }
}
