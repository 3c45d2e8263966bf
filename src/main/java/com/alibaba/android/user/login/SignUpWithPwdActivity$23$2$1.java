/*
 * Handles the retry button after a failed login. It closes the login duration statistics, then
 * calls onLoginFailedRetry on the activity reached through the login task.
 */
package com.alibaba.android.user.login;

import android.content.DialogInterface;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

final class SignUpWithPwdActivity$23$2$1 implements DialogInterface.OnClickListener {
    final SignUpWithPwdActivity$23$2 parent;

    SignUpWithPwdActivity$23$2$1(SignUpWithPwdActivity$23$2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        // The offline record for "login" is removed, and the "totalTime" duration under "DD" is
        // ended, before the retry is triggered.
        statistics.removeOffLineDurationStatistics("login");
        statistics.endDurationStatistics("DD", "login", "totalTime");
        SignUpWithPwdActivity.onLoginFailedRetry(this.parent.loginTask.activity);
    }
}
