package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.lightapp.runtime.ariver.node.TheOneH5AppNode;

/** Opens an H5 app node's url in the common web view with the given title; false without a url. */
public final class H5ActivityOpener {

    private H5ActivityOpener() {
    }

    public static boolean open(Activity activity, TheOneH5AppNode node, String title, String url) {
        if (node == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Bundle bundle = new Bundle(node.getStartParams());
        bundle.putString("url", url);
        bundle.putString("title", title);
        return LightAppRuntimeReverseInterface.getInterfaceImpl().navToCommonWebView(activity, bundle);
    }
}
