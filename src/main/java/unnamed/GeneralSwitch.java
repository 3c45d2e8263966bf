/*
 * Reads arbitrary switches in the "general" module by name. Both methods make the identical
 * isFeatureEnabled call, so for the same name they always return the same value.
 */
package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * 集中开关
 */
public final class GeneralSwitch {

    public static boolean isGeneralFlagOn(String generalFlagName) {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("general", generalFlagName, true, true);
    }

    public static boolean isGeneralFlagEnabled(String generalFlagName) {
        return GaeaConfigInterface.getInstance().isFeatureEnabled("general", generalFlagName, true, true);
    }

}
