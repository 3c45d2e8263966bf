package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Live experiments, read from the config engine by key; an experiment the config does not hold is off.
 */
public final class AbTestConfig {

    public static boolean isEnabled(String key) {
        return GaeaConfigInterface.getInstance().getBoolean(key, false);
    }

    public static boolean useConfirmDialog() {
        return isEnabled("live_use_confirm_dialog_android");
    }

    public static boolean isMessageV2Enabled() {
        return isEnabled("live_message_v2_android");
    }

    public static boolean isNewBarrageEnabled() {
        return isEnabled("live_new_barrage_android");
    }
}
