/*
 * Gives the player status callbacks listed here empty bodies, so a subclass writes only what this
 * abstract class leaves open; onInfo and onError answer false whatever the player reports.
 */
package unnamed;

import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;

/**
 * A player status listener that only cares about the end of the video.
 */
public abstract class PlayCompletionListener implements IVideoStatusListener {

    @Override
    public void onLoading() {
    }

    @Override
    public void onStart(IMediaPlayer mediaPlayer) {
    }

    @Override
    public void onPause(IMediaPlayer mediaPlayer) {
    }

    @Override
    public boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra, long downloadSpeed, Object obj) {
        return false;
    }

    @Override
    public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
        // Every error report, whatever its what and extra codes, gets false here; a subclass that
        // needs another answer overrides this method.
        return false;
    }

    @Override
    public void onEnd() {
    }
}
