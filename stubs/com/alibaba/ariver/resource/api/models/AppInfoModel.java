// Stand-in for the mini-app container's app info: the app's sub packages by name ("main" is the entry package).
package com.alibaba.ariver.resource.api.models;

import com.alibaba.fastjson.JSONObject;

public class AppInfoModel {
    private JSONObject subPackages;

    public JSONObject getSubPackages() {
        return subPackages;
    }

    public void setSubPackages(JSONObject subPackages) {
        this.subPackages = subPackages;
    }
}
