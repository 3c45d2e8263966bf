// Stand-in for the base library's model of the user's other devices that are online: the IM engine's device
// report (not here) hands in the online device types; none is online until it does.
package com.alibaba.android.dingtalkbase.models;

import java.util.ArrayList;
import java.util.List;

public class DeviceStatusModel {
    public enum DeviceType {
        DEVICE_TYPE_ANDROID(1),
        DEVICE_TYPE_IOS(2),
        DEVICE_TYPE_WIN(3),
        DEVICE_TYPE_MAC(4),
        DEVICE_TYPE_IPAD(5),
        DEVICE_TYPE_APAD(6);

        private final int code;

        DeviceType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private static final DeviceStatusModel INSTANCE = new DeviceStatusModel();

    private final List<DeviceType> online = new ArrayList<>();

    public static DeviceStatusModel getInstance() {
        return INSTANCE;
    }

    public synchronized void setOnlineDeviceTypes(List<DeviceType> types) {
        online.clear();
        if (types != null) {
            online.addAll(types);
        }
    }

    public synchronized List<DeviceType> getOnlineDeviceTypes() {
        return new ArrayList<>(online);
    }
}
