package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.doraemon.Doraemon;

/**
 * Launch task of the AttachProject project.
 */
public class DBTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        // the local calendar is readable now: show a due alert and arm the next one
        if (Doraemon.isMainProcess()) {
            CalendarAlertManager.getInstance().tryAlert();
        }
    }
}
