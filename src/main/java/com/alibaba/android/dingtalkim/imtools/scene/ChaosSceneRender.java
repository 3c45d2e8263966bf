package com.alibaba.android.dingtalkim.imtools.scene;

/**
 * Plays the chat's scene animations; its status listener hears when one starts.
 */
public class ChaosSceneRender {

    public interface OnAnimationStatusListener {
        void onAnimationStart();
    }
}
