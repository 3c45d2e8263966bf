// Stand-in for the base library's notification channels.
package com.alibaba.android.dingtalkbase.notification;

public enum DtChannel {
    Mute, Telephone
}
