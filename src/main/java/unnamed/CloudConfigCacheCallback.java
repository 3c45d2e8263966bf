/*
 * Sits between the cloud config request and a caller that wants an encode config. On success, the
 * value under ENCODE_CONFIG_KEY is saved in the "live_cloud_config" preferences under prefKey and
 * passed on. On failure, the saved value, if there is one, is passed on as a success.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.live.ui.create.LiveCloudEncodeConfig;
import com.alibaba.wukong.Callback;

import java.util.Map;

/**
 * Keeps the encode config of a cloud config answer under the preference key and hands it on; when the request
 * fails, the one kept last time is handed on instead.
 */
final class CloudConfigCacheCallback implements Callback<Map<String, String>> {
    static final String ENCODE_CONFIG_KEY = "resolution_list_encode_config_android";
    private final String prefKey;
    private final Callback<LiveCloudEncodeConfig> callback;

    CloudConfigCacheCallback(String prefKey, Callback<LiveCloudEncodeConfig> callback) {
        this.prefKey = prefKey;
        this.callback = callback;
    }

    private SharedPreferences prefs() {
        return com.alibaba.doraemon.Doraemon.getContext().getSharedPreferences("live_cloud_config", Context.MODE_PRIVATE);
    }

    @Override
    public void onSuccess(Map<String, String> values) {
        String value = values == null ? null : values.get(ENCODE_CONFIG_KEY);
        // A null map or a missing key stores null, which removes the saved entry, so a later
        // failure reports the exception.
        prefs().edit().putString(prefKey, value).apply();
        callback.onSuccess(toConfig(value));
    }

    @Override
    public void onException(String code, String reason) {
        String cached = prefs().getString(prefKey, null);
        if (cached != null) {
            callback.onSuccess(toConfig(cached));
        } else {
            callback.onException(code, reason);
        }
    }

    private static LiveCloudEncodeConfig toConfig(String value) {
        // An empty or missing value becomes a null config, which still reaches the callback
        // through onSuccess.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        LiveCloudEncodeConfig config = new LiveCloudEncodeConfig();
        config.resolutionList = value;
        return config;
    }
}
