package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;

/** Opens a link that is not launched as a mini app: the bundle's "url" in the common web view. */
public final class FallbackNavigator {

    private FallbackNavigator() {
    }

    public static boolean openAsLink(Context context, Bundle bundle) {
        return LightAppRuntimeReverseInterface.getInterfaceImpl().navToCommonWebView(context, bundle);
    }

    /** Opens the fallback in place of the link; without one the link itself. */
    public static boolean openFallback(Context context, Bundle bundle, String fallbackUrl) {
        if (!TextUtils.isEmpty(fallbackUrl)) {
            bundle.putString("url", fallbackUrl);
        }
        return openAsLink(context, bundle);
    }

    public static String extractFallback(Uri uri) {
        return uri == null || !uri.isHierarchical() ? null : uri.getQueryParameter("fallbackUrl");
    }

    /** The link as it is opened: without surrounding blanks. */
    public static String processUrl(String url) {
        return url == null ? null : url.trim();
    }
}
