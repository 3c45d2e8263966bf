// Stand-in for the maker's contact module listener of the user's logged-in devices.
package com.alibaba.android.dingtalk.userbase;

import com.alibaba.android.dingtalk.userbase.model.DeviceLoginInfoObject;

public interface IDeviceStatusChangeListener {
    void onLoginDeviceStatusChange(DeviceLoginInfoObject info);
}
