// Stand-in for the mini-app container's app-info manager (the app-info server is not here): keeps the app models
// it is given and answers a query with the model of that app (and version, when the query names one).
package com.alibaba.ariver.resource.api.proxy;

import android.text.TextUtils;

import com.alibaba.ariver.resource.api.models.AppInfoQuery;
import com.alibaba.ariver.resource.api.models.AppModel;

import java.util.ArrayList;
import java.util.List;

public class RVAppInfoManager {
    private final List<AppModel> models = new ArrayList<>();

    public synchronized void saveAppModel(AppModel model) {
        models.add(model);
    }

    public synchronized AppModel getAppModel(AppInfoQuery query) {
        for (int i = models.size() - 1; i >= 0; i--) {
            AppModel model = models.get(i);
            if (TextUtils.equals(model.getAppId(), query.getAppId())
                    && (query.getVersion() == null || TextUtils.equals(model.getAppVersion(), query.getVersion()))) {
                return model;
            }
        }
        return null;
    }
}
