/*
 * Handles engine init failure for native Cube apps. It sets cubeEngineInitFailed on the app's
 * resource context, reports a Cube degrade with code "4", and asks for REENTER. setNode caches the
 * app, its type and its context for onEngineInitFailed to read. Any other app type, or a missing
 * context, yields IGNORE.
 */
package com.alipay.mobile.nebulax.resource.extensions;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.point.engine.EngineInitFailedPoint;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.resource.api.ResourceContext;
import com.alibaba.ariver.resource.runtime.ResourceContextManager;
import com.alipay.mobile.nebulax.resource.api.appinfo.AppType;
import com.alipay.mobile.nebulax.resource.api.cube.CubeUtils;

import java.lang.ref.WeakReference;

public class EngineInitFailedExtension implements EngineInitFailedPoint, NodeAware<App> {

    private App currentApp;
    private String currentAppType;
    private ResourceContext appResourceContext;

    @Override
    public void onInitialized() {

    }

    @Override
    public void setNode(WeakReference<App> ref) {
        // If the weak reference is already cleared, all three fields stay null and
        // onEngineInitFailed returns IGNORE.
        App app = ref.get();
        if (app != null) {
            this.currentApp = app;
            this.currentAppType = app.getAppType();
            this.appResourceContext = ResourceContextManager.getInstance().get(app.getAppId());
        }
    }

    @Override
    public Class<App> getNodeType() {
        return App.class;
    }

    @Override
    public Action onEngineInitFailed() {

        //cube上初始化失败，置cubeEngineInitFailed为true并重新进入
        if(AppType.NATIVE_CUBE.name().equals(currentAppType)){
            if(appResourceContext != null){
                // The flag lives on the per-app context held by ResourceContextManager, so any
                // holder of that context sees it.
                appResourceContext.cubeEngineInitFailed = true;
                CubeUtils.reportCubeDegrade(currentApp, "4");
                // Only the app reference is dropped here. The cached type and context stay set.
                currentApp = null;
                return Action.REENTER;
            }
        }
        return Action.IGNORE;
    }

    @Override
    public void onFinalized() {

    }
}
