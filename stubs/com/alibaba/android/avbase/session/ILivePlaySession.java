// Stand-in for the AV base library's live play session contract, which the library hands to the app's scene.
package com.alibaba.android.avbase.session;

import com.alibaba.android.avbase.event.ILiveActionListener;
import com.alibaba.android.avbase.scene.LiveSceneViewType;

import unnamed.LivePlayerData;
import unnamed.PluginManager;

public interface ILivePlaySession {
    LivePlayerData getData();

    PluginManager getPluginManager();

    void addLiveActionListener(ILiveActionListener listener);

    void removeLiveActionListener(ILiveActionListener listener);

    void handleUserMute();

    void trySwitchSceneView(LiveSceneViewType type);
}
