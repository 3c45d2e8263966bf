// Stand-in for the video kit's media player (the player engine is not here).
package com.alibaba.android.dingtalk.videokit.base.sdk;

public interface IMediaPlayer {
}
