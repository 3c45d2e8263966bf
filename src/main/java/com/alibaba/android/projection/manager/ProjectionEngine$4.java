/*
 * Handles the server's reply to a verification code. With a live activity, a reply whose devUid
 * parses to a positive number connects by that uid string and closes the code helper. Otherwise a
 * retry toast is shown and the helper stays open. An exception with code and reason both null
 * binds the engine's current device and starts sharing, while other exceptions go to reportError.
 */
package com.alibaba.android.projection.manager;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.projection.idl.model.DevShareInfo;

import unnamed.DisplayUtils;
import unnamed.NumberParser;
import unnamed.R;
import unnamed.StringUtils2;

final class ProjectionEngine$4 implements ApiEventListener {
    final  ProjectionEngine engine;
    final  VerfCodeHelper helper;

    ProjectionEngine$4(ProjectionEngine engine, VerfCodeHelper verfCodeHelper) {
        this.engine = engine;
        this.helper = verfCodeHelper;
    }

    @Override
    public final void onDataReceived(Object object) {
        DevShareInfo devShareInfo = (DevShareInfo)object;
        if (DisplayUtils.isActivityAlive(this.engine.activity)) {
            if (devShareInfo == null || NumberParser.parseLong(devShareInfo.devUid, 0L) <= 0L) {
                DisplayUtils.showToast(this.engine.activity.getResources().getString(R.string.dt_focus_oa_invalid_verification_try_again));
            } else {
                // The raw devUid string is passed on rather than the parsed number, so a value
                // such as "007" reaches the engine unchanged.
                ProjectionEngine.connectDeviceByUidString(this.engine, devShareInfo.devUid);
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
        // The exception is logged even when the activity is gone; only the follow-up actions need
        // it to be alive.
        if (!DisplayUtils.isActivityAlive(this.engine.activity)) {
            return;
        }
        if (errorCode == null && reason == null) {
            this.engine.bindDevice(this.engine.device);
            this.engine.startShare();
            return;
        }
        this.engine.reportError(StringUtils2.concat("tryVerfCode exception:", "code->", errorCode, "reason->", reason));
    }
}
