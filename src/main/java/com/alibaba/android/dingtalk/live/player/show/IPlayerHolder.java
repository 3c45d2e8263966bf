/*
 * Extends the player controller with setup steps: taking player info, laying out in a video
 * container and switching the video path.
 */
package com.alibaba.android.dingtalk.live.player.show;

import android.view.ViewGroup;

import com.alibaba.android.avbase.player.IPlayerController;

import unnamed.PlayerInfo;

public interface IPlayerHolder extends IPlayerController {

    void setPlayerInfo(PlayerInfo info);

    void initLayout(ViewGroup videoContainer);

    void changeVideoPath(String videoPath);
}
