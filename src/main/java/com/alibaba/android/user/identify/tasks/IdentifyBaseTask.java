package com.alibaba.android.user.identify.tasks;

import android.app.Activity;

/**
 * One way of proving who the user is (Alipay, SMS …), for a scene such as "login" or "register". The task reports to
 * its listener; where the identifying service is not on the device it reports a failure.
 */
public abstract class IdentifyBaseTask {

    /** What the task is given: the account (e.g. "+86-13800000000") and the scene's extra data. */
    public static class TaskArgs {
        public final String account;
        public final Object extra;

        public TaskArgs(String account, Object extra) {
            this.account = account;
            this.extra = extra;
        }
    }

    public interface Listener {
        void onIdentifySuccess(IdentifyBaseTask task, String token);

        void onIdentifyFailed(IdentifyBaseTask task, String code, String reason);
    }

    public final Activity activity;
    public final String scene;
    public TaskArgs args;

    protected IdentifyBaseTask(Activity activity, String scene) {
        this.activity = activity;
        this.scene = scene;
    }

    public abstract void start(Listener listener);
}
