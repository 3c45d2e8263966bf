package com.alibaba.android.projection.manager;

import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.projection.data.FocusDeviceObject;
import com.alibaba.android.projection.idl.model.DevShareInfo;

import unnamed.DisplayUtils;
import unnamed.NumberParser;
import unnamed.StringUtils2;

/**
 * Handles the server's share lookup for a device. It stores the result on the engine, fills in the
 * device's IP and uid, then hands the device on.
 */
final class ProjectionEngine$2 implements ApiEventListener {
    final  ProjectionEngine this$0;
    final  FocusDeviceObject val$device;

    ProjectionEngine$2(ProjectionEngine this$0, FocusDeviceObject deviceObject) {
        this.this$0 = this$0;
        this.val$device = deviceObject;
    }

    @Override
    public final void onDataReceived(Object object) {
        DevShareInfo devShareInfo = (DevShareInfo)object;
        // A callback arriving after the activity died is logged and ignored, and devShareInfo is
        // not stored.
        if (!DisplayUtils.isActivityAlive(this.this$0.activity)) {
            ProjectionEngine.logError("checkServerShare", "data callback but activity has destory");
        } else {
            this.this$0.devShareInfo = devShareInfo;
            // With this switch on, an empty IP is accepted. Only a non-200 code that also carries
            // a cause aborts and shows that cause; a non-200 code with an empty cause still goes
            // on.
            if (ProjectionEngine.access$14900("projection_only_host_android")) {
                if (devShareInfo != null) {
                    if (devShareInfo.code != null && devShareInfo.code.intValue() != 200 && !TextUtils.isEmpty(devShareInfo.cause)) {
                        ProjectionEngine.access$15000(this.this$0, devShareInfo.cause);
                        return;
                    }
                    this.val$device.devIp = devShareInfo.ip;
                    // A missing or unparsable uid becomes 0.
                    this.val$device.deviceUid = NumberParser.parseLong(devShareInfo.devUid, 0L);
                    ProjectionEngine.access$12200(this.this$0, this.val$device);
                    return;
                }
                ProjectionEngine.log("ProjectionEngine", "Invalid devShareInfo");
                this.this$0.showError("checkServerShare result empty");
                return;
            }
            // Without the switch, a non-empty IP is required and the response code is not checked.
            if (devShareInfo != null && !TextUtils.isEmpty(devShareInfo.ip)) {
                this.val$device.devIp = devShareInfo.ip;
                this.val$device.deviceUid = NumberParser.parseLong(devShareInfo.devUid, 0L);
                ProjectionEngine.access$12200(this.this$0, this.val$device);
                return;
            }
            ProjectionEngine.log("ProjectionEngine", "Invalid devShareInfo");
            this.this$0.showError("checkServerShare result empty");
        }
    }

    @Override
    public final void onProgress(Object object, int i) {
    }

    @Override
    public final void onException(String errorCode, String reason) {
        // Clears the earlier share info before the activity check, so a stale result is dropped
        // even if the activity is gone.
        this.this$0.devShareInfo = null;
        ProjectionEngine.log("ProjectionEngine", new StringBuilder().append("checkServerShare onException :").append(errorCode).append(" reason：").append(reason).toString());
        ProjectionEngine.log("ProjectionEngine", "Invalid cast code warn");
        if (!DisplayUtils.isActivityAlive(this.this$0.activity)) {
            ProjectionEngine.logError("checkServerShare", "excaption callback but activity has destory");
        } else {
            this.this$0.showError(StringUtils2.concat("checkServerShare result exception:", "code->", errorCode, "reason->", reason));
        }
    }
}
