/*
 * Listens to the replay player's lifecycle and mirrors each event onto the activity's views:
 * cover, loading indicator, play/pause icon, time labels and seek bar. An error takes one of three
 * routes: an HTTP DNS re-resolve and restart, a delayed retry through the activity handler, or a
 * failure report with statistics. Buffer and render events feed the tracker taken from the
 * ReplayManager singleton at construction. retryCount is the only state kept between calls, and it
 * survives only across consecutive retried errors.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.live.httpdns.HttpDnsParse;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayLifecycleListener;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;

import java.util.HashMap;

import unnamed.R;
import unnamed.AvLog;
import unnamed.DDUtils;
import unnamed.ErrorReporter;
import unnamed.LiveLogger;
import unnamed.PlayResultStatistician;
import unnamed.PlaybackTracker;
import unnamed.StringUtils2;
import unnamed.ActivityUtils;

final class ReplayActivity$13
    implements IMediaPlayLifecycleListener
{

    /**
     * Read once from the ReplayManager singleton in the constructor; render flags, buffer start
     * and end, and error info are recorded on it.
     */
    private final PlaybackTracker statistics;
    /**
     * Counts consecutive -404 errors retried while replayStatus is 1. It stops at 5 and goes back
     * to 0 on info 3 or when an error is not retried.
     */
    private int retryCount;
    final ReplayActivity replayActivity;

    public final void onMediaStart(IMediaPlayer iMediaPlayer)
    {
        // Once playback starts the cover is hidden (8 is View.GONE).
        replayActivity.coverView.setVisibility(8);
        replayActivity.playButton.setImageResource(R.drawable.avsdk_video_btn_pause);
        // If hideLoadingOnStart is false, the loading view stays up until info 3 in onMediaInfo
        // hides it.
        if(replayActivity.hideLoadingOnStart)
            replayActivity.loadingView.setVisibility(8);
        else
            ReplayActivity.showLoadingView(replayActivity);
        if(replayActivity.videoKit != null)
            replayActivity.videoKit.setKeepScreenOn(true);
        // Schedules handler message 1994 after playState.refreshIntervalSeconds turned into
        // milliseconds; for example, 5 seconds gives a 5000 ms delay.
        replayActivity.handler.sendEmptyMessageDelayed(1994, replayActivity.playState.refreshIntervalSeconds * 1000L);
    }

    public final void onMediaPause(IMediaPlayer iMediaPlayer, boolean userInteract)
    {
        replayActivity.playButton.setImageResource(R.drawable.avsdk_video_btn_start);
        replayActivity.loadingView.setVisibility(8);
        ReplayActivity.stopProgressAndShowControls(replayActivity);
    }

    public final void onMediaPlay(IMediaPlayer iMediaPlayer)
    {
        // Play and start events share the same UI handling.
        onMediaStart(iMediaPlayer);
    }

    public final void onMediaPrepared(IMediaPlayer iMediaPlayer)
    {
        replayActivity.stopLoading();
        int total = replayActivity.videoKit.getDuration();
        LiveLogger.info("LiveReplayActivity-onMediaPrepared: total = ", Integer.valueOf(total));
        // The duration is logged as it is, but a negative value leaves the total-time label
        // unchanged.
        if(total >= 0)
            replayActivity.totalTimeView.setText(DDUtils.formatTime(total));
    }

    public final void onMediaError(IMediaPlayer iMediaPlayer, int what, int extra)
    {
        replayActivity.stopLoading();
        replayActivity.loadingView.setVisibility(8);
        // The domain is read before branching because both the DNS restart and the error report
        // use it.
        String domain = ReplayManager.InstanceHolder.getInstance().domain;
        // For what -110 or -5, with an HttpDnsParse available, the method stops here. The domain
        // is resolved again and the player restarted from the callback, with no retry counting and
        // no report.
        if((what == -110 || what == -5))
        {
            HttpDnsParse httpDnsParse = ReplayManager.InstanceHolder.getInstance().httpDnsParse;
            if(httpDnsParse != null)
            {
                httpDnsParse.parse(domain, new HttpDnsParse.IParseIpsCallback() {

                    public final void ipsResultCallBack(String ip, boolean isCache)
                    {
                        // The callback may run after videoKit is gone, and then does nothing. An
                        // empty ip keeps the current CDN address but still re-runs setup and
                        // start.
                        if(replayActivity.videoKit != null)
                        {
                            LiveLogger.info((new StringBuilder("httpDns wait to HttpDnsSetter start ip = ")).append(ip).toString());
                            if(!TextUtils.isEmpty(ip))
                                replayActivity.videoKit.setCdnIP(ip);
                            replayActivity.videoKit.setup();
                            replayActivity.videoKit.start();
                        }
                    }
                });
                return;
            }
        }
        boolean needRetry = false;
        // A retry needs replayStatus 1, what -404 and fewer than 5 earlier retries; the sixth
        // consecutive -404 therefore falls through to the failure path.
        if(replayActivity.replayStatus == 1 && what == -404 && retryCount < 5)
            needRetry = true;
        if(needRetry)
        {
            LiveLogger.info("Player onError, what = -404", new Object[] {
                (new StringBuilder(" retryCount = ")).append(retryCount).toString()
            });
            retryCount++;
            // The hasMessages check keeps repeated errors from queuing more than one pending 1992
            // message.
            if(!replayActivity.handler.hasMessages(1992))
                replayActivity.handler.sendEmptyMessageDelayed(1992, 200L);
            return;
        }
        // Failure path: the counter is reset and the error is recorded in both statistics. A toast
        // appears only for -404. Then report 6002 is sent with code, reason, uuid and domain, and
        // an AV log line is written.
        retryCount = 0;
        statistics.recordErrorInfo(String.valueOf(what));
        PlayResultStatistician.recordFailure("scene_live_record");
        if(what == -404)
            ActivityUtils.showToast(R.string.dt_lv_replay_failed);
        String code = String.valueOf(what);
        String values[] = new String[2];
        values[0] = code;
        String reason = String.valueOf(extra);
        values[1] = reason;
        String uuid = replayActivity.liveUuid;
        ReplayManager.InstanceHolder.getInstance();
        HashMap<String, String> params = new HashMap<>();
        params.put("code", values[0]);
        params.put("reason", values[1]);
        params.put("uuid", uuid);
        params.put("liveUrl", domain);
        params.put("playerType", "taobao");
        ErrorReporter.report(6002, "Live Replay Failed", params);
        String messages[] = new String[1];
        messages[0] = StringUtils2.concat(new String[] {
            "Play error, what=", String.valueOf(what), "extra=", String.valueOf(extra)
        });
        AvLog.log("live", null, messages);
    }

    public final void onMediaInfo(IMediaPlayer iMediaPlayer, long info, long extra, long extraValue, Object data)
    {
        // Info 3 is handled as first render: play end committed, retries reset, cover and loading
        // hidden, flag 1 and render times recorded.
        if(info == 3L)
        {
            PlayResultStatistician.commitPlayEnd("scene_live_record");
            retryCount = 0;
            replayActivity.coverView.setVisibility(8);
            replayActivity.loadingView.setVisibility(8);
            statistics.addFlag((byte)1);
            statistics.recordRenderTimes();
            return;
        }
        // 702 closes a buffer interval and schedules message 1991 in 200 ms, never queuing a
        // second one. 701 opens an interval and shows the loading view if it is not already shown.
        if(info == 702L)
        {
            statistics.recordBufferEnd();
            if(!replayActivity.handler.hasMessages(1991))
                replayActivity.handler.sendEmptyMessageDelayed(1991, 200L);
        } else
        if(info == 701L)
        {
            statistics.markBufferStart();
            if(!replayActivity.loadingView.isShown())
                replayActivity.loadingView.setVisibility(0);
        } else
        if(info == 10002L)
        {
            statistics.addFlag((byte)2);
        }
    }

    public final void onMediaComplete(IMediaPlayer iMediaPlayer)
    {
        replayActivity.stopLoading();
        replayActivity.loadingView.setVisibility(8);
        if(replayActivity.videoKit != null)
            replayActivity.videoKit.setKeepScreenOn(false);
        ReplayActivity.stopProgressAndShowControls(replayActivity);
    }

    public final void onMediaProgressChanged(int curtime, int tobuffer, int total)
    {
        // Skipped while isSeeking is set by the seek bar drag, so player updates don't move the
        // thumb under the finger; an unchanged position is skipped too.
        if(replayActivity.isSeeking || curtime == replayActivity.currentPosition)
            return;
        replayActivity.currentPosition = curtime;
        int progress = 0;
        // Progress uses a 0-1000 scale, rounded up: curtime 45000 of total 90000 gives 500. A
        // total of 0 or less keeps progress at 0.
        if(total > 0)
            progress = (int)Math.ceil((float)curtime * 1.0F / (float)total * 1000F);
        replayActivity.totalTimeView.setText(DDUtils.formatTime(total));
        // The current label is clamped to total, so it never shows more than the duration.
        replayActivity.currentTimeView.setText(DDUtils.formatTime(Math.min(curtime, total)));
        replayActivity.seekBar.setProgress(progress);
        // The buffered value is multiplied by 10, so tobuffer 50 gives secondary progress 500.
        replayActivity.seekBar.setSecondaryProgress(tobuffer * 10);
        replayActivity.currentPosition = curtime;
    }

    public final void onMediaClose()
    {
    }

    public final void onMediaSeekTo(int i)
    {
    }

    public final void onMediaSeekComplete(IMediaPlayer iMediaPlayer)
    {
    }

    ReplayActivity$13(ReplayActivity activity)
    {
        replayActivity = activity;
        statistics = ReplayManager.InstanceHolder.getInstance().statisticsTracker;
    }
}
