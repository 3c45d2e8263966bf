package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.taobao.weex.WXSDKInstance;

/** Whether a Weex page may use the app's JS APIs: only pages loaded over https or from the app's own files. */
public final class TangoJsApiChecker {
    private TangoJsApiChecker() {
    }

    public static boolean isJsApiValid(WXSDKInstance instance) {
        if (instance == null || TextUtils.isEmpty(instance.getBundleUrl())) {
            return false;
        }
        String scheme = Uri.parse(instance.getBundleUrl()).getScheme();
        return "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme);
    }
}
