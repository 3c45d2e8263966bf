// Stand-in for the mini-app container's app model: id, version, extend infos and the app info (its sub packages).
package com.alibaba.ariver.resource.api.models;

import com.alibaba.fastjson.JSONObject;

public class AppModel {
    private String appId;
    private String appVersion;
    private JSONObject extendInfos;
    private AppInfoModel appInfoModel;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public JSONObject getExtendInfos() {
        return extendInfos;
    }

    public void setExtendInfos(JSONObject extendInfos) {
        this.extendInfos = extendInfos;
    }

    public AppInfoModel getAppInfoModel() {
        return appInfoModel;
    }

    public void setAppInfoModel(AppInfoModel appInfoModel) {
        this.appInfoModel = appInfoModel;
    }
}
