/*
 * Carries an ssid and an IDiscovery listener. The Builder creates the info eagerly, and callers
 * set its fields directly.
 */
package unnamed;

import com.alibaba.android.dingtalk.alphabase.callback.IDiscovery;

public final class DiscoveryInfo {

    /**
     * wifi的ssid
     */
    public String ssid;

    /**
     * 配网回调
     */
    public IDiscovery listener;

    public static final class Builder {
        public DiscoveryInfo info = new DiscoveryInfo();
    }
}
