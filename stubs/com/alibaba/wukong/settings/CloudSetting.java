// Stand-in for the IM engine's cloud settings (the engine is not here): one setting of a module, and the scopes a setting takes effect in.
package com.alibaba.wukong.settings;

public final class CloudSetting {
    public enum EffectScopeType {
        ALL, CURRENT_DEVICE
    }

    private String moduleName;
    private String key;

    public String getModuleName() {
        return moduleName;
    }

    public String getKey() {
        return key;
    }
}
