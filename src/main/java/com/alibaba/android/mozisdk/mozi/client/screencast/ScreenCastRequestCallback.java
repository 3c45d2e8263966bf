/*
 * Second step of starting a screen cast. It receives the projection Intent from the permission
 * step and, if the requester is still active, passes it with the request's notification factory to
 * requestScreenCast, which reports to the same outer callback. Failures are forwarded unchanged.
 */
package com.alibaba.android.mozisdk.mozi.client.screencast;

import android.content.Intent;

import com.alibaba.android.mozisdk.utils.DDCallback;

import unnamed.DDCallbackUtils;
import unnamed.ErrorInfo;

public final class ScreenCastRequestCallback implements DDCallback {

    final MediaProjectionRequester requester;
    final DDCallback callback;
    final ScreenCaster.ScreenCastRequest request;

    public ScreenCastRequestCallback(MediaProjectionRequester requester, DDCallback callback, ScreenCaster.ScreenCastRequest request) {
        this.requester = requester;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void onSuccess(Object result) {
        Intent data = (Intent) result;
        // A stop that cleared screenCastActive while the user was answering turns a grant into a
        // cancel.
        if (!requester.screenCastActive) {
            DDCallbackUtils.notifyFail(callback, ErrorInfo.of("screen cast request canceled"));
        } else {
            requester.requestScreenCast(request.notificationFactory, data, callback);
        }
    }

    @Override
    public final void onFail(ErrorInfo error) {
        DDCallbackUtils.notifyFail(callback, error);
    }
}
