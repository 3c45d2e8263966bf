/*
 * Reduces each VerifyContract result to the few fields the screen's listener takes: only the
 * context's statisticId travels on, and its phone, area code and other fields are dropped.
 */
package com.alibaba.android.user.login.verify;

import android.app.Activity;

import unnamed.DisplayUtils;

/** Shows a verification's outcome (a failure as a toast) and hands it to the screen's listener. */
public class VerifyView implements VerifyContract.View {

    public interface OnVerifyResultListener {
        void onVerifySuccess(String statId);

        void onVerifyFailed(String message, String statId, String code);
    }

    private final Activity activity;
    private final OnVerifyResultListener listener;

    public VerifyView(Activity activity, OnVerifyResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onVerifySuccess(VerifyContract.VerifyContext context) {
        listener.onVerifySuccess(context.statisticId);
    }

    @Override
    public void onVerifyFailed(VerifyContract.VerifyContext context, String code, String message) {
        // The toast needs a live activity; the listener is still told of the failure when the
        // activity is gone.
        if (DisplayUtils.isActivityAlive(activity)) {
            DisplayUtils.showToast(code, message);
        }
        // The arguments are reordered here to message, statistic id, then code.
        listener.onVerifyFailed(message, context.statisticId, code);
    }
}
