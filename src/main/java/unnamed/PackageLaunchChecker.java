/*
 * Takes the link's miniAppId, asks the H5 app provider for that app's version, and starts the app
 * as an H5 app with the link's page, returning whether it started.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.ariver.app.api.AppManager;
import com.alibaba.ariver.kernel.common.RVProxy;

import dingtalk.alipay.mobile.nebula.provider.H5AppProvider;
import dingtalk.alipay.mobile.nebulacore.manager.H5ProviderManagerImpl;

/** Launches a micro app from its installed package, when the app-info provider holds one for the link's app. */
public final class PackageLaunchChecker {

    private PackageLaunchChecker() {
    }

    public static boolean tryLaunch(Context context, String uriString) {
        Uri uri = Uri.parse(uriString);
        String appId = uri.getQueryParameter("miniAppId");
        H5AppProvider provider = (H5AppProvider) H5ProviderManagerImpl.getInstance().getProvider(H5AppProvider.class.getName());
        // A link without miniAppId, or an id the provider has no version for, returns false before
        // anything starts.
        if (appId == null || provider.getVersion(appId) == null) {
            return false;
        }
        Bundle startParams = new Bundle();
        startParams.putString("appId", appId);
        // Null when the link has no page parameter.
        startParams.putString("page", uri.getQueryParameter("page"));
        RVProxy.get(AppManager.class).startApp(appId, "H5", startParams);
        return true;
    }
}
