package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Remote settings of the ANR canary reports: sample factors (1 in N is reported) and the dead-loop
 * alarm webhook (none by default).
 */
public final class AnrSampleConfig {
    private static final String MODULE = "general";

    public static int getDeadLoopSample() {
        return readInt("anr_dead_loop_sample_android", 100);
    }

    public static int getAcAbilityReportSample() {
        return readInt("anr_ac_viability_sample_android", 100);
    }

    public static String getDeadLoopAlarmWebhook() {
        return GaeaConfigInterface.getInstance().getString(MODULE, "anr_dead_loop_alarm_webhook_android", "");
    }

    private static int readInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(GaeaConfigInterface.getInstance().getString(MODULE, key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
