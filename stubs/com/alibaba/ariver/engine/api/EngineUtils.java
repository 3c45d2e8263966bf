// Stand-in for the mini-app container's engine helpers: an event goes to the page's render.
package com.alibaba.ariver.engine.api;

import com.alibaba.ariver.engine.api.bridge.model.SendToRenderCallback;
import com.alibaba.fastjson.JSONObject;

public final class EngineUtils {
    private EngineUtils() {
    }

    public static void sendToRender(Render render, String action, JSONObject data, SendToRenderCallback callback) {
        if (render == null) {
            return;
        }
        render.receive(action, data);
        if (callback != null) {
            callback.onCallBack(data);
        }
    }
}
