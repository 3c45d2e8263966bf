package unnamed;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdvertisementServiceImpl;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * Launch task of the AttachProject project: starts the bundle framework with the app context and
 * registers the bundles' services in it, so their modules find each other.
 */
public class BundleFrameworkTask extends LaunchTask {

    @Override
    public void run(LaunchContext launchContext) {
        LauncherApplicationAgent.getInstance().attach(launchContext.appContext);
        MicroApplicationContext framework = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        framework.registerService(AdvertisementService.class.getName(), AdvertisementServiceImpl.getInstance());
    }
}
