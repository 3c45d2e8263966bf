// Stand-in for the mini-app container's render (the page's web view, not here): keeps the events it is sent, in
// order, as the page's script would receive them.
package com.alibaba.ariver.engine.api;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Render {
    private final List<JSONObject> events = new ArrayList<>();

    public synchronized void receive(String action, JSONObject data) {
        JSONObject event = new JSONObject();
        event.put("action", action);
        event.put("data", data);
        events.add(event);
    }

    public synchronized List<JSONObject> getEvents() {
        return new ArrayList<>(events);
    }
}
