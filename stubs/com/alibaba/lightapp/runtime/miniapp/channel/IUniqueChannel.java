// Stand-in for the light-app runtime's page channel contract: named events between native code and pages.
package com.alibaba.lightapp.runtime.miniapp.channel;

import com.alibaba.fastjson.JSONObject;

public interface IUniqueChannel {
    void publish(String event, boolean sticky, JSONObject data);

    void subscribe(String event, boolean sticky, IUniSubscriber subscriber);

    void unsubscribe(String event, IUniSubscriber subscriber);
}
