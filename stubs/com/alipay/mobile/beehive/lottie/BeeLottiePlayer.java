// Plain stand-in for the Beehive Lottie player (see CDPLottiePlayer): keyed by template and cache name.
package com.alipay.mobile.beehive.lottie;

import android.content.Context;

public class BeeLottiePlayer extends CDPLottiePlayer {

    public BeeLottiePlayer(Context context, String templateId, String cacheName, String url, boolean async,
            String md5) {
        super(context, url, md5);
    }
}
