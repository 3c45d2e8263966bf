// Stand-in for the mini-app container's app node (the container is not here): its id, type, start params and the
// data the container attaches to it by type.
package com.alibaba.ariver.app.api;

import android.os.Bundle;

import com.alibaba.ariver.kernel.api.node.Node;

import java.util.HashMap;
import java.util.Map;

public class App implements Node {
    private final String appId;
    private final String appType;
    private final Bundle startParams;
    private final Map<Class<?>, Object> data = new HashMap<>();
    private Page activePage;

    public App(String appId, String appType, Bundle startParams) {
        this.appId = appId;
        this.appType = appType;
        this.startParams = startParams != null ? startParams : new Bundle();
    }

    public String getAppId() {
        return appId;
    }

    public String getAppType() {
        return appType;
    }

    public Bundle getStartParams() {
        return startParams;
    }

    public <T> void setData(Class<T> type, T value) {
        data.put(type, value);
    }

    public <T> T getData(Class<T> type) {
        return type.cast(data.get(type));
    }

    /** The page on top of the app. */
    public Page getActivePage() {
        return activePage;
    }

    public void setActivePage(Page page) {
        activePage = page;
    }
}
