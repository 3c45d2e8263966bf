package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;

/**
 * Hands out the registry's raw configs by name; the plugin manager is the one provider.
 */
public interface RawConfigProvider {

    RawConfig getRawConfig(String name);

    static RawConfigProvider getInstance() {
        return PluginManager.getInstance();
    }
}
