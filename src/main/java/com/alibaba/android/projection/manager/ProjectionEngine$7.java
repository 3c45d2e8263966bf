package com.alibaba.android.projection.manager;

import com.alibaba.android.projection.common.Callback;
import com.alibaba.android.projection.data.FocusDeviceObject;

final class ProjectionEngine$7 implements Callback {
    final ProjectionEngine this$0;
    final FocusDeviceObject val$device;

    ProjectionEngine$7(ProjectionEngine this$0, FocusDeviceObject focusDeviceObject) {
        this.this$0 = this$0;
        this.val$device = focusDeviceObject;
    }

    /**
     * The value is the Boolean from the same-network check. True connects by uid; false takes the
     * different-network path with the cast code.
     */
    public final void success(Object value) {
        if (((Boolean) value).booleanValue()) {
            ProjectionEngine.connectDeviceByUid(this.this$0, this.val$device.deviceUid);
        } else {
            ProjectionEngine.handleDifferentNetwork(this.this$0, this.val$device.deviceCastCode);
        }
    }

    /**
     * A failed check is reported as a connect error, not sent down the different-network path.
     */
    public final void failed(int code, String msg, Throwable throwable) {
        this.this$0.onConnectError("check same net error");
    }
}
