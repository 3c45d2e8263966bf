// Stand-in for the light-app runtime's H5 app node: an app of the container, made from its id and start params.
package com.alibaba.lightapp.runtime.ariver.node;

import android.os.Bundle;

import com.alibaba.ariver.app.api.AppManager;
import com.alibaba.ariver.kernel.common.multiinstance.InstanceType;

public class TheOneH5AppNode {
    private final AppManager appManager;
    private final InstanceType instanceType;
    private String appId;
    private Bundle startParams;
    private Bundle sceneParams;

    public TheOneH5AppNode(AppManager appManager, InstanceType instanceType) {
        this.appManager = appManager;
        this.instanceType = instanceType;
    }

    public void init(String appId, Bundle startParams, Bundle sceneParams) {
        this.appId = appId;
        this.startParams = startParams;
        this.sceneParams = sceneParams;
    }

    public String getAppId() {
        return appId;
    }

    public Bundle getStartParams() {
        return startParams;
    }
}
