package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;

/**
 * Opens the web page of the bundle's "url" in the common web view.
 */
public final class WebPageLauncher {

    public static boolean open(Context context, Bundle bundle) {
        return LightAppRuntimeReverseInterface.getInstance().navToCommonWebView(context, bundle);
    }
}
