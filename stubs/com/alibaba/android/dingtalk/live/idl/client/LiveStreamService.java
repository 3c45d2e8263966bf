// Stand-in for the live server's stream service client: the cloud config values it answers are the app config
// engine's values for the asked keys (the live server is not here).
package com.alibaba.android.dingtalk.live.idl.client;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.live.rpc.model.GetCloudConfigReqModel;
import com.alibaba.wukong.Callback;

import java.util.HashMap;
import java.util.Map;

public class LiveStreamService {

    public void getCloudConfig(GetCloudConfigReqModel req, Callback<Map<String, String>> callback) {
        Map<String, String> values = new HashMap<>();
        for (String key : req.keyList) {
            values.put(key, GaeaConfigInterface.getInstance().getString(key, null));
        }
        callback.onSuccess(values);
    }
}
