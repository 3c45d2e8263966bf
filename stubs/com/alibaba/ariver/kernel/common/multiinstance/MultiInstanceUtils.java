// Stand-in for the mini-app container's instance helper: one instance kind here.
package com.alibaba.ariver.kernel.common.multiinstance;

import android.os.Bundle;

public final class MultiInstanceUtils {
    private MultiInstanceUtils() {
    }

    public static InstanceType getInstanceTypeFromParam(Bundle params) {
        return InstanceType.DINGTALK;
    }
}
