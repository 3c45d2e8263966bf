// Stand-in for the H5 container's main-process service contract (host): starts an app with JSON params.
package com.alipay.mobile.nebulaappproxy.ipc;

import com.alibaba.fastjson.JSONObject;

public interface IPCMainProcessService {

    void startApp(String sourceAppId, String targetAppId, JSONObject params, boolean closeAllWindow);
}
