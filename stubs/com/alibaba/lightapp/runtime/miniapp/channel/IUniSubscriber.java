// Stand-in for the light-app runtime's page channel contract: a listener of one event of a channel.
package com.alibaba.lightapp.runtime.miniapp.channel;

import com.alibaba.fastjson.JSONObject;

public interface IUniSubscriber {
    void handleEvent(String channel, String event, boolean sticky, String extra, JSONObject data);
}
