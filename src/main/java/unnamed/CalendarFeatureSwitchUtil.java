/*
 * Reads a single remote switch and logs its value on every call; nothing is cached here.
 */
package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

public final class CalendarFeatureSwitchUtil {

    /**
     * 是否支持查看页删除日程
     */
    public static boolean isViewDeleteEventEnabled() {
        return isFeatureEnabled("f_210528_3_view_delete_event_android");
    }

    public static boolean isFeatureEnabled(String grayFeatureKey) {
        // Queries the config under module "ding" with the given key and logs the key and result.
        // Each call reads the config again.
        boolean featureEnable = GaeaConfigInterface.a().a("ding", grayFeatureKey, true, true);
        CalendarLog.log(true, "[CalendarFeatureSwitchUtil] getConstNewSwitch featureKey=", grayFeatureKey, ", value=", String.valueOf(featureEnable));
        return featureEnable;
    }
}
