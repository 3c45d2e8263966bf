// Stand-in for the AV base library's listener of live-session actions.
package com.alibaba.android.avbase.event;

public interface ILiveActionListener {
    void onLiveAction(LiveAction action, Object data);
}
