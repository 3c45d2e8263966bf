// Stand-in for the light-app runtime's immersive container contract: the page that a host view embeds.
package com.alibaba.lightapp.runtime.immerse;

import android.app.Activity;
import android.content.Intent;

import com.uc.webview.export.WebView;

public interface IImmerseCtnrDelegate {
    void commmitView(Activity activity, int containerId, String tag);

    void setImmerseCtnrUICallback(IImmerseNavUICallback callback);

    WebView getImmerseWebView();

    void handleClose();

    int getCtnrNavBarBackgroundColor();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
