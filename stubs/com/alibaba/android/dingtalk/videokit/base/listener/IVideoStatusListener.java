// Stand-in for the video kit's player status listener.
package com.alibaba.android.dingtalk.videokit.base.listener;

import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;

public interface IVideoStatusListener {
    void onLoading();

    void onStart(IMediaPlayer mediaPlayer);

    void onPause(IMediaPlayer mediaPlayer);

    boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra, long downloadSpeed, Object obj);

    boolean onError(IMediaPlayer mediaPlayer, int what, int extra);

    void onCompletion(IMediaPlayer mediaPlayer);

    void onEnd();
}
