/*
 * Handles the server's answer when checking whether a device may be shared to. With a live
 * activity, it stores the answer on the engine and then does one of three things: shows a refusal,
 * copies the device address and uid onto the device and starts binding and pinging it, or shows an
 * error. The projection_only_host_android switch decides which rule applies. When it is on, a
 * non-null answer is accepted unless it carries a non-200 code together with a cause. When it is
 * off, the answer must carry a non-empty ip, and its code is not checked.
 */
package com.alibaba.android.projection.manager;

import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.projection.data.FocusDeviceObject;
import com.alibaba.android.projection.idl.model.DevShareInfo;

import unnamed.DisplayUtils;
import unnamed.NumberParser;
import unnamed.StringUtils2;

final class ProjectionEngine$2 implements ApiEventListener {
    final  ProjectionEngine engine;
    final  FocusDeviceObject device;

    ProjectionEngine$2(ProjectionEngine engine, FocusDeviceObject deviceObject) {
        this.engine = engine;
        this.device = deviceObject;
    }

    @Override
    public final void onDataReceived(Object object) {
        DevShareInfo devShareInfo = (DevShareInfo)object;
        // If the activity is gone, the answer is only logged and is not stored on the engine.
        if (!DisplayUtils.isActivityAlive(this.engine.activity)) {
            ProjectionEngine.logError("checkServerShare", "data callback but activity has destory");
        } else {
            this.engine.devShareInfo = devShareInfo;
            if (ProjectionEngine.isSwitchEnabled("projection_only_host_android")) {
                if (devShareInfo != null) {
                    // A refusal needs all three conditions, so code 403 with an empty cause still
                    // leads to binding the device.
                    if (devShareInfo.code != null && devShareInfo.code.intValue() != 200 && !TextUtils.isEmpty(devShareInfo.cause)) {
                        ProjectionEngine.showServerRefusal(this.engine, devShareInfo.cause);
                        return;
                    }
                    // Under this switch the ip is copied even when it is empty.
                    this.device.devIp = devShareInfo.ip;
                    this.device.deviceUid = NumberParser.parseLong(devShareInfo.devUid, 0L);
                    ProjectionEngine.bindAndPingDevice(this.engine, this.device);
                    return;
                }
                ProjectionEngine.log("ProjectionEngine", "Invalid devShareInfo");
                this.engine.showError("checkServerShare result empty");
                return;
            }
            if (devShareInfo != null && !TextUtils.isEmpty(devShareInfo.ip)) {
                this.device.devIp = devShareInfo.ip;
                this.device.deviceUid = NumberParser.parseLong(devShareInfo.devUid, 0L);
                ProjectionEngine.bindAndPingDevice(this.engine, this.device);
                return;
            }
            ProjectionEngine.log("ProjectionEngine", "Invalid devShareInfo");
            this.engine.showError("checkServerShare result empty");
        }
    }

    @Override
    public final void onProgress(Object object, int i) {
    }

    @Override
    public final void onException(String errorCode, String reason) {
        // devShareInfo is cleared before the activity check, so a failed check leaves no earlier
        // answer behind, even after the activity is gone.
        this.engine.devShareInfo = null;
        ProjectionEngine.log("ProjectionEngine", new StringBuilder().append("checkServerShare onException :").append(errorCode).append(" reason：").append(reason).toString());
        ProjectionEngine.log("ProjectionEngine", "Invalid cast code warn");
        if (!DisplayUtils.isActivityAlive(this.engine.activity)) {
            ProjectionEngine.logError("checkServerShare", "excaption callback but activity has destory");
        } else {
            this.engine.showError(StringUtils2.concat("checkServerShare result exception:", "code->", errorCode, "reason->", reason));
        }
    }
}
