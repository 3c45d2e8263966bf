// Plain stand-in for the open device id (OAID) SDK: no OAID provider is on this device, so there is no id.
package com.alibaba.openid;

import android.content.Context;

public class OpenDeviceId {
    public static String getOAID(Context context) {
        return null;
    }
}
