/*
 * Relays the outcome of a replay detail request to an optional inner callback, casting a success
 * result to ReplayDetail first.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import com.alibaba.android.mozisdk.utils.DDCallback;

import unnamed.ErrorInfo;
import unnamed.ReplayDetail;

final class ReplayActivity$24 implements DDCallback {
    final ReplayActivity replayActivity;
    final DDCallback listener;

    ReplayActivity$24(ReplayActivity activity, DDCallback callback) {
        replayActivity = activity;
        listener = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast runs even without a listener, so a non-ReplayDetail object throws
        // ClassCastException. A null listener drops both outcomes without notice.
        ReplayDetail info = (ReplayDetail) obj;
        if (listener != null) {
            listener.onSuccess(info);
        }
    }

    @Override
    public final void onFail(ErrorInfo error) {
        if (listener != null) {
            listener.onFail(error);
        }
    }
}
