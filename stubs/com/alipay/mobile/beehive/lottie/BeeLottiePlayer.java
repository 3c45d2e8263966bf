// Plain stand-in for the Beehive Lottie player (see CDPLottiePlayer): keyed by template and cache name; keeps the
// dynamic layers (their tap actions) and the listener a tap on a layer is handed to (no renderer taps here).
package com.alipay.mobile.beehive.lottie;

import android.content.Context;

import com.alipay.mobile.beehive.lottie.player.LottiePlayer;

public class BeeLottiePlayer extends CDPLottiePlayer {

    public BeeLottiePlayer(Context context, String templateId, String cacheName, String url, boolean async,
            String md5) {
        super(context, url, md5);
    }

    private String dynamicLayer;
    private LottiePlayer.DispatchEventListener dispatchEventListener;

    public void setDynamicLayer(String dynamicLayer) {
        this.dynamicLayer = dynamicLayer;
    }

    public String getDynamicLayer() {
        return dynamicLayer;
    }

    public void setDispatchEventListener(LottiePlayer.DispatchEventListener listener) {
        this.dispatchEventListener = listener;
    }

    public LottiePlayer.DispatchEventListener getDispatchEventListener() {
        return dispatchEventListener;
    }

    /** Gives up the animation for its still picture: playing stops and the animation is released. */
    public void downgradeAndRecycleResource() {
        destroy();
    }
}
