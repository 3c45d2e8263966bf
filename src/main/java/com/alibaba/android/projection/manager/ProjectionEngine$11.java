/*
 * Pushes the engine's current sessionId to a device as a command of type 8 and logs the reply. It
 * does nothing while sessionId is null or empty, so it must run after a session id has been
 * stored.
 */
package com.alibaba.android.projection.manager;

import android.text.TextUtils;

import com.alibaba.android.projection.data.FocusDeviceObject;
import com.alibaba.android.projection.idl.model.FocusProjectionInfoModel;

import unnamed.ProjectionCommand;
import unnamed.StringUtils2;

final class ProjectionEngine$11 implements Runnable {
    final  ProjectionEngine engine;
    final  FocusDeviceObject device;

    ProjectionEngine$11(ProjectionEngine engine, FocusDeviceObject deviceObject) {
        this.engine = engine;
        this.device = deviceObject;
    }

    @Override
    public final void run() {
        if (!TextUtils.isEmpty(this.engine.sessionId)) {
            String pwpCmdResult = (String) ProjectionEngine.sendCommand(this.engine, this.device, new ProjectionCommand(8, new FocusProjectionInfoModel(this.engine.sessionId)));
            // A null reply is logged as the text null.
            ProjectionEngine.log("ProjectionEngine", StringUtils2.concat("setSessionId result ", pwpCmdResult == null ? "null" : pwpCmdResult));
        }
    }
}
