/*
 * Seek bar listener that maps the 0-1000 bar onto the media duration. During a drag it sets
 * isSeeking, which stops player progress callbacks from overwriting the position, and shows the
 * target time live. On release the player seeks, loops to the start, or completes. The seek is
 * then traced from the position captured when the touch began.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import android.widget.SeekBar;

import com.alibaba.android.dingtalk.live.business.holmes.PlayHolmesWorker;

import unnamed.DDUtils;

final class ReplayActivity$3 implements SeekBar.OnSeekBarChangeListener {

    /**
     * Player position when the drag began, used as the origin when the seek is traced.
     */
    private int startPosition;
    final ReplayActivity replayActivity;

    ReplayActivity$3(ReplayActivity activity) {
        replayActivity = activity;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
        if (replayActivity.videoKit == null) {
            return;
        }
        if (!fromuser) {
            return;
        }
        replayActivity.isSeeking = true;
        int total = replayActivity.videoKit.getDuration();
        // Maps the bar to milliseconds: progress 250 with total 120000 gives currentPosition
        // 30000.
        replayActivity.currentPosition = (int) ((progress / 1000F) * (float) total);
        replayActivity.currentTimeView.setText(DDUtils.formatTime(replayActivity.currentPosition));
    }

    public final void onStartTrackingTouch(SeekBar seekbar) {
        startPosition = replayActivity.videoKit != null ? replayActivity.videoKit.getCurrentPosition() : 0;
    }

    public final void onStopTrackingTouch(SeekBar seekbar) {
        if (replayActivity.videoKit == null) {
            return;
        }
        int total = replayActivity.videoKit.getDuration();
        // Dropping at or past the end makes a looping player restart from 0. A non-looping player
        // is sent completion and then released.
        if (total > 0 && replayActivity.currentPosition >= total) {
            boolean loop = replayActivity.videoKit.isLoop();
            if (loop && replayActivity.currentPosition >= total) {
                replayActivity.currentPosition = 0;
                replayActivity.currentTimeView.setText(DDUtils.formatTime(replayActivity.currentPosition));
                replayActivity.videoKit.seekTo(replayActivity.currentPosition);
            } else {
                replayActivity.videoKit.onCompletion();
                replayActivity.videoKit.release();
            }
        } else {
            replayActivity.videoKit.seekTo(replayActivity.currentPosition);
        }
        replayActivity.isSeeking = false;
        PlayHolmesWorker playholmesworker = ReplayManager.InstanceHolder.getInstance().holmesWorker;
        if (playholmesworker != null && replayActivity.videoKit != null) {
            playholmesworker.traceSeek(startPosition, replayActivity.videoKit.getCurrentPosition());
        }
    }
}
