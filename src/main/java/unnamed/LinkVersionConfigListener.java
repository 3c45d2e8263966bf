/*
 * Config listener that asks LinkVersionManager to update its target version whenever the
 * registered config changes, but only while the v2 switch is on.
 */
package unnamed;

import com.alibaba.dingtalk.gaea.config.ConfigChangeListener;

public final class LinkVersionConfigListener implements ConfigChangeListener {
    final LinkVersionManager manager;

    public LinkVersionConfigListener(LinkVersionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onChanged(String namespace, String key, String value) {
        // Ignores the passed value and re-reads the common config string.
        if (LinkVersionManager.isV2Enabled()) {
            this.manager.updateTargetVersion(LinkVersionManager.getCommonConfig());
        }

    }
}
