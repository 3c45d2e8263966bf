// Stand-in for the maker's user-model class of one device the user is logged in on.
package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

public class DeviceLoginStatusObject implements Serializable {
    public String deviceId;
    public int deviceType;
}
