// Stand-in for the UC browser engine's web view (a renderer, not here): a plain view whose core view is itself;
// its UC extension keeps the client set on it; reload renders nothing; destroyed once destroy() is called.
package com.uc.webview.export;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.uc.webview.export.extension.UCExtension;

public class WebView extends FrameLayout {

    private final UCExtension ucExtension = new UCExtension();
    private boolean destroyed;

    public WebView(Context context) {
        super(context);
    }

    public View getCoreView() {
        return this;
    }

    public UCExtension getUCExtension() {
        return ucExtension;
    }

    public void reload() {
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroied() {
        return destroyed;
    }
}
