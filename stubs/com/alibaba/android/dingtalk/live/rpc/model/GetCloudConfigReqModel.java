// Stand-in for the live server's model: the request for cloud config values by key.
package com.alibaba.android.dingtalk.live.rpc.model;

import java.util.List;

public class GetCloudConfigReqModel {
    public CloudConfigBaseInfo baseInfo;
    public List<String> keyList;
}
