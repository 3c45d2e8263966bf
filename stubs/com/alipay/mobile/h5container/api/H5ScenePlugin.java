// Stand-in for the H5 container's scene plug-in base (the container is not here): the container hands it each event of
// its scene; its state is the last event's action and page url.
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public abstract class H5ScenePlugin {

    public enum SceneCode {
        LIFECYCLE
    }

    private final JSONObject state = new JSONObject();

    protected abstract SceneCode getCode();

    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        state.put("action", event.getAction());
        state.put("url", event.getTarget() != null ? event.getTarget().getUrl() : null);
        return false;
    }

    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        return false;
    }

    protected JSONObject getState() {
        return state;
    }
}
