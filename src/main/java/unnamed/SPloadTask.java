package unnamed;

import android.app.Application;

import com.alibaba.dingtalk.startup.LaunchContext;

/**
 * Launch task of the AttachProject project: hands the launch switches their preferences.
 */
public class SPloadTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        LaunchConfig.setApplication((Application) launchContext.appContext.getApplicationContext());
    }
}
