/*
 * Holds the parameters for one quick Wi-Fi connection and its callback adapter. Builder setters
 * fill a single config created up front and return the builder so calls chain.
 */
package unnamed;

public final class QuickConnectConfig {

    /**
     * wifi的ssid
     */
    public String ssid;

    /**
     * wifi的密钥
     */
    public String password;

    /**
     * wifi的bssid
     */
    public String bssid;

    /**
     * 是否是隐藏的wifi
     */
    public boolean hidden;

    /**
     * 是否自动连接
     */
    public boolean autoConnect;

    /**
     * 是否启动keepAlive，保证连接状态
     */
    public boolean keepAlive;

    /**
     * 标签
     */
    public String tag;

    /**
     * Set by direct assignment on the config, since the Builder has no setter for it.
     */
    public int timeout;

    public QuickConnectWifiAdapter listener;

    public static final class Builder {
        /**
         * There is no build step: callers read this field, and later setter calls keep changing
         * the same object already handed out.
         */
        public QuickConnectConfig config = new QuickConnectConfig();

        public Builder() {
        }

        /**
         * Writes straight through to config and returns this, so calls can be chained.
         */
        public Builder setSsid(String ssid) {
            this.config.ssid = ssid;
            return this;
        }

        public Builder setPassword(String password) {
            this.config.password = password;
            return this;
        }

        public Builder setBssid(String bssid) {
            this.config.bssid = bssid;
            return this;
        }

        public Builder setHidden(boolean hidden) {
            this.config.hidden = hidden;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            this.config.autoConnect = autoConnect;
            return this;
        }

        public Builder setKeepAlive(boolean keepAlive) {
            this.config.keepAlive = keepAlive;
            return this;
        }

        public Builder setTag(String tag) {
            this.config.tag = tag;
            return this;
        }

        public Builder setListener(QuickConnectWifiAdapter listener) {
            this.config.listener = listener;
            return this;
        }
    }
}
