// Stand-in for the IM engine's listener of its connection status and of the user's devices that are online.
package com.alibaba.wukong.im;

import java.util.List;

public interface StatusNotifyListener {
    void onStatusChanged(IMStatus status);

    void onDeviceStatusReceived(List<DeviceStatus> statuses);
}
