// Stand-in for the light-app runtime's Weex (WML) link handler: the Weex engine is not here, so it takes no link.
package com.alibaba.lightapp.runtime.weex;

import android.content.Context;

public final class WMLUrlHandler {
    private WMLUrlHandler() {
    }

    public static boolean handle(Context context, String url) {
        return false;
    }
}
