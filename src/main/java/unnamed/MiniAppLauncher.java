package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.AppManager;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.lightapp.runtime.nav.HandlerUrlCallback;
import com.alibaba.lightapp.runtime.nav.model.AliPayMiniParseUrlResult;
import com.alibaba.lightapp.runtime.nav.model.HandleUrlResult;

import dingtalk.alipay.mobile.nebula.provider.H5AppProvider;
import dingtalk.alipay.mobile.nebulacore.manager.H5ProviderManagerImpl;

/**
 * Starts a mini app in the container: an app the app-info provider knows opens with status 200; an unknown one
 * answers 404 with the link's fallback.
 */
public class MiniAppLauncher {

    public void launch(Context context, AliPayMiniParseUrlResult result, HandlerUrlCallback callback) {
        HandleUrlResult handleUrlResult = new HandleUrlResult();
        handleUrlResult.miniAppId = result.miniAppId;
        handleUrlResult.fallbackUrl = result.ddFallbackUrl;
        H5AppProvider provider = (H5AppProvider) H5ProviderManagerImpl.getInstance().getProvider(H5AppProvider.class.getName());
        if (TextUtils.isEmpty(result.miniAppId) || provider.getVersion(result.miniAppId) == null) {
            handleUrlResult.openStatus = 404;
        } else {
            Bundle startParams = new Bundle();
            if (result.extensionBundle != null) {
                startParams.putAll(result.extensionBundle);
            }
            startParams.putString("appId", result.miniAppId);
            startParams.putString("page", result.page);
            startParams.putString("query", result.query);
            startParams.putString("referrerInfo", result.referrerInfo);
            startParams.putInt("frameworkSceneId", result.frameworkSceneId);
            RVProxy.get(AppManager.class).startApp(result.miniAppId, "TINY_APP", startParams);
            handleUrlResult.openStatus = 200;
        }
        callback.callback(handleUrlResult);
    }
}
