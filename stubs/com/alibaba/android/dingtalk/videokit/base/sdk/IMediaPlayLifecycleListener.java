// Stand-in for the video kit's player lifecycle listener (the player engine is not here; MediaPlayCenter calls it).
package com.alibaba.android.dingtalk.videokit.base.sdk;

public interface IMediaPlayLifecycleListener {
    void onMediaStart(IMediaPlayer player);

    void onMediaPause(IMediaPlayer player, boolean userInteract);

    void onMediaPlay(IMediaPlayer player);

    void onMediaPrepared(IMediaPlayer player);

    void onMediaError(IMediaPlayer player, int what, int extra);

    void onMediaInfo(IMediaPlayer player, long info, long extra, long extraValue, Object data);

    void onMediaComplete(IMediaPlayer player);

    void onMediaProgressChanged(int current, int buffered, int total);

    void onMediaClose();

    void onMediaSeekTo(int position);

    void onMediaSeekComplete(IMediaPlayer player);
}
