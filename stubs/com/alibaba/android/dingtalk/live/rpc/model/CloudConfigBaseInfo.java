// Stand-in for the live server's model: the device part of a cloud config request.
package com.alibaba.android.dingtalk.live.rpc.model;

public class CloudConfigBaseInfo {
    public String mobileSystemInfo;
}
