package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;

import owt.base.OWT;
import owt.base.OwtClientConfig;

/**
 * Launch task of the AttachProject project: gives the OWT media client its gray switches and initialises it.
 */
public class McsRemoteInitTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        OwtClientConfig.get().setGrayConfigProvider(new GrayConfigProviderImpl());
        OWT.getInstance().initialise(launchContext.context);
    }
}
