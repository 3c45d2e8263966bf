// Stand-in for the AV base library's live scene contract, which the app's scenes (BaseLiveScene) implement.
package com.alibaba.android.avbase.scene;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.event.IEventListener;
import com.alibaba.android.avbase.session.ILivePlaySession;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.wukong.Callback;

import unnamed.LiveDataManager;
import unnamed.LivePlayerData;
import unnamed.LivePlugin;
import unnamed.PluginManager;

public interface ILiveScene {
    View getContentParentView(LiveSceneViewType viewType);

    ViewGroup.LayoutParams getContentParentLayoutParams(LiveSceneViewType type);

    boolean isSupportLinkMic(LiveSceneViewType type);

    boolean useNewFull();

    void setWindowJumpStrategy(IFloatWindowBack2LargeViewStrategy strategy);

    IFloatWindowBack2LargeViewStrategy getWindowJumpStrategy();

    LivePlayObject getLiveCreateData();

    LivePlayerData getPlayerData();

    void setSession(ILivePlaySession session);

    ILivePlaySession getSession();

    void onCreate();

    String getCid();

    PluginManager getPluginManager();

    <T extends LivePlugin> T getPlugin(Class<T> pluginClass);

    void enterRoom();

    void leaveRoom();

    void onDestroy();

    void addListener(IEventListener listener);

    void removeListener(IEventListener listener);

    void publishEvent(Event event, Object userData);

    LiveDataManager getDataManager();

    void onDataChanged();

    boolean needAutoPlay(boolean autoPlay);

    void requestLiveDetail(Callback<LiveDetailObject> callback);

    /** The scene's kind, given to the room plugin. */
    int getType();
}
