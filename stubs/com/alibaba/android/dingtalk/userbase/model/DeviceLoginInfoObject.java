// Stand-in for the maker's user-model class of the devices the user is logged in on.
package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;
import java.util.List;

public class DeviceLoginInfoObject implements Serializable {
    public List<DeviceLoginStatusObject> deviceList;
}
