// Stand-in for the mini-app container's resource context of a running app: the app, its main package, whether a
// page was entered and whether the Cube engine failed to start.
package com.alibaba.ariver.resource.api;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.resource.api.content.ResourcePackage;

public class ResourceContext {
    public boolean hasPageEntered;
    public boolean cubeEngineInitFailed;
    private final App app;
    private final ResourcePackage mainPackageInfo;

    public ResourceContext(App app, ResourcePackage mainPackageInfo) {
        this.app = app;
        this.mainPackageInfo = mainPackageInfo;
    }

    public App getApp() {
        return app;
    }

    public String getAppId() {
        return app.getAppId();
    }

    public ResourcePackage getMainPackageInfo() {
        return mainPackageInfo;
    }
}
