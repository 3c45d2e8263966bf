package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import dingtalk.alipay.mobile.h5container.api.H5Event;
import dingtalk.alipay.mobile.h5container.api.H5Page;

/**
 * The combined (mini-app in one container) mode: a launch is combined when its "ddCombined" start parameter is
 * "true"; a page's mini-app id is its "appId" start parameter.
 */
public final class CombinedModeUtils {

    private CombinedModeUtils() {
    }

    public static boolean isCombinedMode(Bundle bundle) {
        return bundle != null && "true".equalsIgnoreCase(bundle.getString("ddCombined"));
    }

    public static String getAppId(H5Event event) {
        H5Page page = event == null ? null : event.b();
        Bundle params = page == null ? null : page.getParams();
        String appId = params == null ? null : params.getString("appId");
        return TextUtils.isEmpty(appId) ? null : appId;
    }
}
