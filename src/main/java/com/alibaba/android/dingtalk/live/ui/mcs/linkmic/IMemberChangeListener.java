package com.alibaba.android.dingtalk.live.ui.mcs.linkmic;

import com.alibaba.android.mcslive.ILiveSession;

/**
 * Listens to the link-mic members of a live joining, leaving and changing state.
 */
public interface IMemberChangeListener extends ILiveSession.MemberListener {
}
