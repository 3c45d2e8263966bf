/*
 * Groups the callback interfaces a player uses to report errors, the start and end of loading,
 * integer state changes and the start of rendering.
 */
package com.alibaba.android.dingtalk.live.player.show.aliyun;

import unnamed.PlayerError;

public interface IPlayer {

    interface OnErrorListener {
        void onError(PlayerError error);
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingEnd();
    }

    interface OnStateChangedListener {
        void onStateChanged(int state);
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }
}
