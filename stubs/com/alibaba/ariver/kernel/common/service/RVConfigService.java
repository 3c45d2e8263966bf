// Stand-in for the mini-app container's config service: values from the app's config, module "lightapp".
package com.alibaba.ariver.kernel.common.service;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

public class RVConfigService {
    public String getConfig(String key, String defaultValue) {
        return GaeaConfigInterface.getInstance().getString("lightapp", key, defaultValue);
    }
}
