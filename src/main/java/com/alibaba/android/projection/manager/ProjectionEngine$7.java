/*
 * Handles the result of the same-network check for a chosen device. A true result connects by the
 * device's UID, false sends its cast code to the different-network handling, and a failed check
 * reports a connect error.
 */
package com.alibaba.android.projection.manager;

import com.alibaba.android.projection.common.Callback;
import com.alibaba.android.projection.data.FocusDeviceObject;

final class ProjectionEngine$7 implements Callback {
    final ProjectionEngine engine;
    final FocusDeviceObject device;

    ProjectionEngine$7(ProjectionEngine engine, FocusDeviceObject focusDeviceObject) {
        this.engine = engine;
        this.device = focusDeviceObject;
    }

    public final void success(Object value) {
        // Casts and unboxes value with no null check, so the check has to deliver a Boolean.
        if (((Boolean) value).booleanValue()) {
            ProjectionEngine.connectDeviceByUid(this.engine, this.device.deviceUid);
        } else {
            ProjectionEngine.handleDifferentNetwork(this.engine, this.device.deviceCastCode);
        }
    }

    public final void failed(int code, String msg, Throwable throwable) {
        this.engine.onConnectError("check same net error");
    }
}
