package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.lightapp.runtime.nav.model.AliPayMiniParseUrlResult;

/** Opens a micro app online: its page url (else the fallback) in the common web view. */
public final class UrlLauncher {

    private UrlLauncher() {
    }

    public static boolean launch(Context context, String uriString, AliPayMiniParseUrlResult result) {
        Bundle bundle = new Bundle();
        if (result.extensionBundle != null) {
            bundle.putAll(result.extensionBundle);
        }
        return FallbackNavigator.openFallback(context, bundle, TextUtils.isEmpty(result.page) ? result.ddFallbackUrl : result.page);
    }
}
