// Stand-in for the meeting SDK's observer of a conference's live-stream status.
package com.alibaba.android.mozisdk.conf.live;

import unnamed.LiveStatusEvent;

public interface LiveStatusChangeObserver {
    void onLiveStatusChange(LiveStatusEvent liveStatusEvent);
}
