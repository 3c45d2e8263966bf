/*
 * Handles the result of the request that turns the replay into text. If the activity is no longer
 * alive, both paths return without touching the UI. Otherwise they dismiss the loading dialog
 * first. Status 0 shows a confirmation dialog, 1 an in-progress toast and 2 a failure toast. Any
 * other status shows nothing.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.dingtalkbase.rpc.RequestCallback;

import unnamed.R;
import unnamed.DisplayUtils;
import unnamed.FlashMinutesResult;
import unnamed.LiveLogger;
import unnamed.StringUtils2;
import unnamed.ActivityUtils;

final class ReplayActivity$21 extends RequestCallback {
    final ReplayActivity replayActivity;

    ReplayActivity$21(ReplayActivity activity) {
        super();
        replayActivity = activity;
    }
    @Override
    public final void onLoadSuccess(Object obj) {
        // The cast is done before the alive check. A null result is only logged, after the loading
        // dialog has been dismissed.
        FlashMinutesResult result = (FlashMinutesResult) obj;
        if (!DisplayUtils.isAlive(replayActivity)) {
            return;
        }
        replayActivity.dismissLoadingDialog();
        if (result == null) {
            LiveLogger.info("ReplayActivity-FlashMinutes onLoadSuccess result null");
            return;
        }

        switch (result.status) {
            case 0: {
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(replayActivity);
                builder.title = replayActivity.getString(R.string.dt_common_video_to_text);
                builder.message = replayActivity.getString(R.string.dt_flash_minutes_live_convert_success_tip);
                ConfirmDialog confirmdialog = builder.setPositiveButton(R.string.dt_common_i_know, null).excute();
                confirmdialog.show();
                break;
            }

            case 1: {
                ActivityUtils.showToast(R.string.dt_flash_minutes_live_convert_ing_tip);
                break;
            }

            case 2: {
                ActivityUtils.showToast(R.string.dt_flash_minutes_request_fail);
                break;
            }
        }
    }

    @Override
    public final void onException(String code, String reason, Throwable error) {
        // Logged even when the activity is gone. The toast shows the reason string exactly as
        // received.
        LiveLogger.info(StringUtils2.concat("LiveReplayActivity: createFlashMinutesFromLiveReplay: onException: code = [", code, "], reason = [", reason, "], cause = [", error, "]"));
        if (!DisplayUtils.isAlive(replayActivity)) {
            return;
        }
        replayActivity.dismissLoadingDialog();
        ActivityUtils.showToast(reason);
    }
}
