// Stand-in for the H5 container's main-process service (host): the JSON params become the framework's startApp bundle.
package com.alipay.mobile.nebulaappproxy.ipc;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class IPCMainProcessServiceImpl implements IPCMainProcessService {

    private static final IPCMainProcessServiceImpl INSTANCE = new IPCMainProcessServiceImpl();

    public static IPCMainProcessServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void startApp(String sourceAppId, String targetAppId, JSONObject params, boolean closeAllWindow) {
        Bundle bundle = new Bundle();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value != null) {
                bundle.putString(key, String.valueOf(value));
            }
        }
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(sourceAppId, targetAppId, bundle);
    }
}
