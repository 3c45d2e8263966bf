package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.doraemon.health.HealthSwitch;
import com.alibaba.doraemon.health.HealthSwitchProvider;

/**
 * Launch task of the AttachProject project: gives the health monitors their switches (the
 * provider's defaults unless the app has set its own).
 */
public class HealthTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        if (HealthSwitch.getSwitchProvider() == null) {
            HealthSwitch.setSwitchProvider(new HealthSwitchProvider() {
            });
        }
    }
}
