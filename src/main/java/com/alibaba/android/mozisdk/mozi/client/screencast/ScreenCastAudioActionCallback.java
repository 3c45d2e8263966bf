/*
 * Adapts an OWT ActionCallback to a DDCallback: success is reported with a null result, and
 * failure with the OWT error message wrapped in ErrorInfo.
 */
package com.alibaba.android.mozisdk.mozi.client.screencast;

import com.alibaba.android.mozisdk.utils.DDCallback;

import owt.base.ActionCallback;
import owt.base.OwtError;

import unnamed.DDCallbackUtils;
import unnamed.ErrorInfo;

final class ScreenCastAudioActionCallback implements ActionCallback {
    final ScreenCastAudioRecordMultiProcess process;
    final DDCallback callback;

    ScreenCastAudioActionCallback(ScreenCastAudioRecordMultiProcess process, DDCallback callback) {
        this.process = process;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object o) {
        DDCallbackUtils.notifySuccess(callback, null);
    }

    @Override
    public final void onFailure(OwtError owtError) {
        // Only errorMessage is carried over from the OWT error.
        DDCallbackUtils.notifyFail(callback, ErrorInfo.of(owtError.errorMessage));
    }
}
