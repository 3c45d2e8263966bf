// Stand-in for the UC browser engine's web view (a renderer, not here): a plain view whose core view is itself.
package com.uc.webview.export;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {

    public WebView(Context context) {
        super(context);
    }

    public View getCoreView() {
        return this;
    }
}
