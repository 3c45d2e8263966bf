// Stand-in for the live module's watch-time counter: adds up the time the player plays and, on release, commits it
// as a count event of the live (its uuid the argument).
package com.alibaba.android.dingtalk.live.player.couting;

import android.os.SystemClock;

import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;

import unnamed.SpmTracker;

public class LiveTimeStatistics implements IVideoStatusListener {

    public interface InfoCallback {
        String getCid();

        String getLiveUuid();

        int getLiveTypeValue();

        long getWatchProgressMs();

        int getType();
    }

    private final InfoCallback info;
    private long playingSince = -1;
    private long watchedMs;

    public LiveTimeStatistics(InfoCallback info) {
        this.info = info;
    }

    public long getWatchedMs() {
        return watchedMs + (playingSince < 0 ? 0 : SystemClock.elapsedRealtime() - playingSince);
    }

    public void release() {
        long watched = getWatchedMs();
        playingSince = -1;
        watchedMs = 0;
        if (watched > 0) {
            SpmTracker.getInstance().commitCountEvent("live", "watch_time_" + info.getType(), info.getLiveUuid(), watched / 1000.0);
        }
    }

    private void stopCounting() {
        if (playingSince >= 0) {
            watchedMs += SystemClock.elapsedRealtime() - playingSince;
            playingSince = -1;
        }
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onStart(IMediaPlayer mediaPlayer) {
        if (playingSince < 0) {
            playingSince = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onPause(IMediaPlayer mediaPlayer) {
        stopCounting();
    }

    @Override
    public boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra, long downloadSpeed, Object obj) {
        return false;
    }

    @Override
    public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
        stopCounting();
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        stopCounting();
    }

    @Override
    public void onEnd() {
        stopCounting();
    }
}
