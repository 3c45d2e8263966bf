// Stand-in for the UC engine's client: told of the web view's engine events (codes as the engine numbers them).
package com.uc.webview.export.extension;

import com.uc.webview.export.WebView;

public class UCClient {
    public void onWebViewEvent(WebView webView, int type, Object extra) {
    }
}
