/*
 * Adds a RawConfig holder to the always-true no-small-view predicate; the config is only stored
 * and returned, and the inherited check never reads it.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

public final class RawConfigNoSmallViewPredicate extends NoSmallViewPredicate implements RawConfigHolder {
    private RawConfig rawConfig;

    public RawConfigNoSmallViewPredicate() {
    }

    public final void setRawConfig(RawConfig rawConfig) {
        this.rawConfig = rawConfig;
    }

    public final RawConfig getRawConfig() {
        return this.rawConfig;
    }
}
