// Stand-in for the mini-app container's app manager (the container is not here): keeps the apps it is asked to
// start, in order; nothing is rendered.
package com.alibaba.ariver.app.api;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private final List<App> apps = new ArrayList<>();

    public synchronized App startApp(String appId, String appType, Bundle startParams) {
        App app = new App(appId, appType, startParams);
        apps.add(app);
        return app;
    }

    public synchronized App findAppByAppId(String appId) {
        for (int i = apps.size() - 1; i >= 0; i--) {
            if (apps.get(i).getAppId().equals(appId)) {
                return apps.get(i);
            }
        }
        return null;
    }
}
