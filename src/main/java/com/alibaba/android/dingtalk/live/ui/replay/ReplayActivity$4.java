/*
 * Shows the gesture tip overlay for brightness, volume, progress drags and long-press speed-up.
 * The tip view is built on first use and bound to the shared gestureTipModel, so each method only
 * updates that model. Progress tips hide 3 seconds after the last update through hideTipRunnable.
 * A long press cancels any pending hide and sets visibility from whether speed-up applies.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import android.widget.RelativeLayout;

import com.alibaba.android.dingtalk.live.ui.gesture.MediaPlayGestureController;
import com.alibaba.android.dingtalk.live.widget.RecordRateFrame;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;

import unnamed.AppContextHolder;
import unnamed.GestureTipHelper;
import unnamed.GestureTipModel;
import unnamed.GestureTipView;
import unnamed.R;
import unnamed.MainHandler;
import unnamed.ShareTracker;

final class ReplayActivity$4 implements MediaPlayGestureController.IAdjustListener {

    final ReplayActivity replayActivity;

    ReplayActivity$4(ReplayActivity activity) {
        replayActivity = activity;
    }

    @Override
    public final void updateBrightness(int progress) {
        ensureOverlay();

        // Brightness and volume go through GestureTipHelper with the same model and hide runnable.
        GestureTipHelper.showBrightness(replayActivity.gestureTipModel, progress, replayActivity.hideTipRunnable);
    }

    @Override
    public final void updateVolume(int volume) {
        ensureOverlay();

        GestureTipHelper.showVolume(replayActivity.gestureTipModel, volume, replayActivity.hideTipRunnable);
    }

    @Override
    public final void updateVideoProgress(long progress, long total) {
        ensureOverlay();

        GestureTipModel tipModel = replayActivity.gestureTipModel;
        Runnable hideRunnable = replayActivity.hideTipRunnable;
        // Mode 2 is used for the progress tip and mode 3 for the long-press speed tip.
        tipModel.setMode(2);
        tipModel.duration = total;
        tipModel.position.setValue(Long.valueOf(progress));
        tipModel.setVisible(true);
        // Any pending hide is removed before reposting, so repeated drags keep the tip up for a
        // full 3000 ms after the last one.
        MainHandler.get().removeCallbacks(hideRunnable);
        MainHandler.get().postDelayed(hideRunnable, 3000L);
    }

    @Override
    public final void longPress(boolean accelerate) {
        IVideoKit videoKit = replayActivity.videoKit;
        boolean speedUp = false;
        // Speed-up needs accelerate true and a playing player. Otherwise the rate stored in
        // ReplayManager.playRate is applied instead of 2.0.
        if (videoKit != null && replayActivity.videoKit.isPlaying()) {
            speedUp = true;
        }
        speedUp = accelerate & speedUp;
        if(speedUp) {
            ShareTracker.track("LongPressToSpeed");
            ensureOverlay();
            RecordRateFrame.Rate rate = RecordRateFrame.Rate.rate_2_0;
            ReplayActivity.applyPlayRate(replayActivity, rate);
        } else {
            RecordRateFrame.Rate rate1 = ReplayManager.InstanceHolder.getInstance().playRate;
            ReplayActivity.applyPlayRate(replayActivity, rate1);
        }

        GestureTipModel tipModel = replayActivity.gestureTipModel;
        Runnable hideRunnable = replayActivity.hideTipRunnable;
        tipModel.setMode(3);
        String tip = AppContextHolder.getString(R.string.dt_live_double_speed_playing);
        tipModel.message.setValue(tip);
        // The tip is visible only while speeding up, and no hide is scheduled, so it stays until a
        // later call changes it.
        tipModel.setVisible(speedUp);
        MainHandler.get().removeCallbacks(hideRunnable);
    }

    /**
     * Builds the tip view once, wrapping its content, centred horizontally at the top of
     * rootLayout, with the activity's tip top margin.
     */
    private void ensureOverlay() {
        if (replayActivity.gestureTipView == null) {
            RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(-2, -2);
            layoutparams.addRule(14);
            layoutparams.addRule(10);
            layoutparams.topMargin = replayActivity.getTipTopMargin();
            replayActivity.gestureTipView = new GestureTipView(replayActivity.rootLayout, layoutparams, replayActivity.gestureTipModel);
        }
    }
}
