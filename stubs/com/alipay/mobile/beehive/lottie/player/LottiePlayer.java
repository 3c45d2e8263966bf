// Stand-in for the Lottie renderer's player contracts: the listener told of a tap on an animation layer.
package com.alipay.mobile.beehive.lottie.player;

public interface LottiePlayer {

    interface DispatchEventListener {
        boolean dispatchEvent(String key, String url);
    }
}
