package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.doraemon.health.HealthSwitch;
import com.alibaba.doraemon.health.HealthSwitchProvider;
import com.alibaba.doraemon.health.HealthWarner;
import com.alibaba.doraemon.impl.health.Statistics.WarnerContainer;
import com.alibaba.doraemon.impl.health.utils.HealthLogUtil;

import java.util.Arrays;
import java.util.Map;

/**
 * Launch task of the AttachProject project: gives the health monitors their switches (the
 * provider's defaults unless the app has set its own) and writes their warnings to the health log.
 */
public class HealthTask extends LaunchTask {
    private static final String TAG = "HealthTask";

    private static final HealthWarner LOG_WARNER = new HealthWarner() {
        @Override
        public void warn(int code, Object... data) {
            HealthLogUtil.log(TAG, "warn %s %s", code, Arrays.toString(data));
        }

        @Override
        public void robotAlarm(int type, Map<String, String> extraData) {
            HealthLogUtil.log(TAG, "robotAlarm %s %s", type, extraData);
        }
    };

    @Override
    public void run(LaunchContext launchContext) {
        if (HealthSwitch.getSwitchProvider() == null) {
            HealthSwitch.setSwitchProvider(new HealthSwitchProvider() {
            });
        }
        WarnerContainer.addHealthWarner(LOG_WARNER);
    }
}
