// Stand-in for the mPaaS config shortcut: reads the framework's ConfigService.
package com.alipay.mobile.base.config;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public enum SimpleConfigGetter {
    INSTANCE;

    public String getConfig(String key) {
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        return configService == null ? null : configService.getConfig(key);
    }
}
