package com.alibaba.android.dingtalk.live.ui.anchor2;

import com.alibaba.wukong.Callback;

import unnamed.NumberParser;
import unnamed.Logger3;

final class AnchorActivity$4 implements Callback {
    final /* synthetic */ AnchorActivity activity;

    AnchorActivity$4(AnchorActivity param) {
        this.activity = param;
    }


    @Override
    public final void onSuccess(Object data) {
        // Data that is not a Boolean fails this cast. False is passed as the fallback value.
        boolean enable = NumberParser.toBoolean((Boolean)data, false);
        AnchorActivity.applyTangoGroupState(this.activity, enable);
    }

    @Override
    public final void onException(String code, String reason) {
        // Errors are only logged, and the tango group state is left as it was.
        Logger3.log("[tango-group] error = ", code, ", reason = ", reason);
    }

    @Override
    public final void onProgress(Object data, int progress) {}
}
