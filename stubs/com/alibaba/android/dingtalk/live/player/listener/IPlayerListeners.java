// Stand-in for the live player's listener set: registered on a video kit, it hands the player's status to each
// registered status listener.
package com.alibaba.android.dingtalk.live.player.listener;

import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;

public interface IPlayerListeners {
    void setVideoKit(IVideoKit videoKit);

    void register();

    void unregister();

    void registerStatusListener(IVideoStatusListener listener);
}
