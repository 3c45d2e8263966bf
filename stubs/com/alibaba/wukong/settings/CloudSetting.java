// Stand-in for the IM engine's cloud settings (the engine is not here): the scopes a setting takes effect in.
package com.alibaba.wukong.settings;

public final class CloudSetting {
    public enum EffectScopeType {
        ALL, CURRENT_DEVICE
    }
}
