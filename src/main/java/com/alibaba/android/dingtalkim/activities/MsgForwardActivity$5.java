/*
 * Listener for a mail participant forward. On success it posts a task to the main handler that
 * finishes the activity. On failure it only logs the code and reason and leaves the activity open.
 */
package com.alibaba.android.dingtalkim.activities;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.StringUtils2;
import unnamed.AvLog;
import unnamed.MainHandler;

final class MsgForwardActivity$5 implements ApiEventListener {
    final MsgForwardActivity activity;

    MsgForwardActivity$5(MsgForwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgress(Object progress, int event) {

    }

    @Override
    public final void onException(String code, String reason) {
        AvLog.log("im", null, StringUtils2.join(new String[]{"forward cmail participant fail code,", code, " reason,", reason}));
    }

    @Override
    public final void onDataReceived(Object success) {
        // Finishing is posted rather than done inline, so it runs on the handler's thread
        // whichever thread delivers the result.
        MainHandler.getInstance().post(new MsgForwardActivity$5$1(this));
    }
}
