// Stand-in for the AV base library's player controller contract, which the live player holders extend.
package com.alibaba.android.avbase.player;

public interface IPlayerController {
    void start();

    void pause();

    void stop();

    void release(boolean danmu);

    boolean isPlaying();

    boolean isPaused();

    boolean isCanNotPlayingWhenBackgroud();

    int getCurrentState();
}
