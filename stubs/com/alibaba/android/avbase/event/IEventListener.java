// Stand-in for the AV base library's listener of live-page events, each with its body.
package com.alibaba.android.avbase.event;

public interface IEventListener {
    void onEvent(Event name, Object body);
}
