/*
 * Logs whether a config update for a key succeeded or failed. Callers supply the key and target
 * value it reports.
 */
package unnamed;

import com.alibaba.dingtalk.gaea.config.ConfigUpdateResultListener;

public final class ConfigUpdateListener implements ConfigUpdateResultListener {
    /**
     * The key and value are kept only so both outcome callbacks can name them in the log.
     */
    final String key;
    final boolean enabled;
    public ConfigUpdateListener(String key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess() {
        CalendarLog.log(true, "update ", key, " to ", String.valueOf(enabled), " success");
    }

    @Override
    public void onFail(String code, String desc) {
        // The failure code and description are logged as given; nothing is retried.
        CalendarLog.log(true, "update ", key, " to ", String.valueOf(enabled), " failed,", "code: ", code, " reason: ", desc);
    }
}
