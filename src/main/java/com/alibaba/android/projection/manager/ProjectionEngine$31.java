/*
 * Handles the server's reply to a verification code. With a live activity, a reply whose devUid
 * parses to a positive number connects to that device with its confId and closes the code helper.
 * Otherwise a retry toast is shown and the helper stays open. An exception with both code and
 * reason null falls back to binding the engine's current device and starting sharing, and any
 * other exception shows an error.
 */
package com.alibaba.android.projection.manager;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.projection.idl.model.DevShareInfo;

import unnamed.DisplayUtils;
import unnamed.NumberParser;
import unnamed.R;
import unnamed.StringUtils2;

final class ProjectionEngine$31 implements ApiEventListener {
    final  ProjectionEngine engine;
    final  VerfCodeHelper helper;

    ProjectionEngine$31(ProjectionEngine engine, VerfCodeHelper verfCodeHelper) {
        this.engine = engine;
        this.helper = verfCodeHelper;
    }

    @Override
    public final void onDataReceived(Object object) {
        DevShareInfo devShareInfo = (DevShareInfo)object;
        if (DisplayUtils.isActivityAlive(this.engine.activity)) {
            // devUid is parsed again below; a devUid of "0" or a negative number counts as
            // invalid, just like a missing reply.
            if (devShareInfo == null || NumberParser.parseLong(devShareInfo.devUid, 0L) <= 0L) {
                DisplayUtils.showToast(this.engine.activity.getResources().getString(R.string.dt_focus_oa_invalid_verification_try_again));
            } else {
                ProjectionEngine.connectVerifiedDevice(this.engine, NumberParser.parseLong(devShareInfo.devUid, 0L), devShareInfo.confId);
                this.helper.dismiss();
            }
        }
    }

    @Override
    public final void onProgress(Object object, int i) {
    }

    @Override
    public final void onException(String errorCode, String reason) {
        ProjectionEngine.logError("", "checkServerShare onException :" + errorCode + " reason：" + reason);
        if (!DisplayUtils.isActivityAlive(this.engine.activity)) {
            return;
        }
        if (errorCode == null && reason == null) {
            this.engine.bindDevice(this.engine.device);
            this.engine.startShare();
            return;
        }
        this.engine.showError(StringUtils2.concat("tryVerfCode exception:", "code->", errorCode, "reason->", reason));
    }
}
