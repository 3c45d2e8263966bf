package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;

/**
 * A launch task whose work is checkSpVersion.
 */
public abstract class BaseLaunchTask extends LaunchTask {

    @Override
    public final void run(LaunchContext launchContext) {
        checkSpVersion(launchContext);
    }

    public abstract void checkSpVersion(LaunchContext launchContext);
}
