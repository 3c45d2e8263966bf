package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.doraemon.Doraemon;

/**
 * The message-transfer config: the IM config's value for a key, else the copy saved on this device.
 */
public final class MsgTransferConfigStore {

    private static final String CACHE_KEY = "im_separate_db_hash_upgrade_config_android";

    private MsgTransferConfigStore() {
    }

    public static String getConfig(String key) {
        return GaeaConfigInterface.getInstance().getString("im", key, preferences().getString(key, null));
    }

    /** Saves the config on this device, where getConfig finds it when the IM config has none. */
    public static void saveConfig(String config) {
        preferences().edit().putString(CACHE_KEY, config).apply();
    }

    private static SharedPreferences preferences() {
        return Doraemon.getContext().getSharedPreferences("im_msg_transfer_config", Context.MODE_PRIVATE);
    }
}
