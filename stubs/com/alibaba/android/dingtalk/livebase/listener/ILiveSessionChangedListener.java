// Stand-in for the live base module's listener of the running group lives.
package com.alibaba.android.dingtalk.livebase.listener;

import com.alibaba.android.dingtalk.livebase.model.LiveSession;

import java.util.List;

public interface ILiveSessionChangedListener {

    void onLiveSessionChanged(List<LiveSession> liveSessions);
}
