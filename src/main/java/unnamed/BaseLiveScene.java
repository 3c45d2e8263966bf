/*
 * Ties one live play session to a plugin manager, a shared event dispatcher and a data manager,
 * and routes room entry, plugin upkeep and scene events through them. setSession must run first:
 * it fills the fields, binds one dispatcher to both this scene and the plugin manager, registers
 * for live actions, then calls onCreate. Events sent with publishEvent go through that dispatcher,
 * and onEvent handles view switches and barrage downgrade. Room entry and leaving go to the
 * interaction plugin, keyed by the player data uuid. Subclasses can override hooks such as
 * onCreate, createMsgInterceptor and requestLiveDetail.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.avbase.AvBaseBridge;
import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.event.IEventListener;
import com.alibaba.android.avbase.event.ILiveActionListener;
import com.alibaba.android.avbase.event.LiveAction;
import com.alibaba.android.avbase.idl.model.EnterInteractionRoomRspModel;
import com.alibaba.android.avbase.idl.model.ListRoomActivePluginsRspModel;
import com.alibaba.android.avbase.plugin.choppyhint.ChoppyHintPlugin;
import com.alibaba.android.avbase.plugin.interaction.base.PowerMessageDataProvider;
import com.alibaba.android.avbase.scene.IFloatWindowBack2LargeViewStrategy;
import com.alibaba.android.avbase.scene.ILiveScene;
import com.alibaba.android.avbase.scene.LiveSceneViewType;
import com.alibaba.android.avbase.session.ILivePlaySession;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.wukong.Callback;

public abstract class BaseLiveScene implements ILiveScene, IEventListener, ILiveActionListener {

    /**
     * Holds whatever setWindowJumpStrategy last stored, and is null until then.
     */
    private IFloatWindowBack2LargeViewStrategy windowJumpStrategy;
    /**
     * These four fields are null until setSession runs; getCid, onLiveAction and onDestroy read
     * them with no null check, so they need setSession first.
     */
    private ILivePlaySession session;
    private PluginManager pluginManager;
    private EventDispatcher eventDispatcher;
    private LiveDataManager dataManager;

    @Override
    public View getContentParentView(LiveSceneViewType viewType) {
        return null;
    }

    @Override
    public ViewGroup.LayoutParams getContentParentLayoutParams(LiveSceneViewType type) {
        // Every view type gets a parent that fills both width and height.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean isSupportLinkMic(LiveSceneViewType type) {
        // Returns false for HALF and for every other type.
        switch (type) {
            case HALF:
                return false;
        }
        return false;
    }

    @Override
    public boolean useNewFull() {
        return false;
    }

    @Override
    public void setWindowJumpStrategy(IFloatWindowBack2LargeViewStrategy strategy) {
        this.windowJumpStrategy = strategy;
    }

    @Override
    public IFloatWindowBack2LargeViewStrategy getWindowJumpStrategy() {
        return windowJumpStrategy;
    }

    @Override
    public LivePlayObject getLiveCreateData() {
        // Returns null when there is no player data, otherwise its liveCreateData field, which may
        // itself be null.
        LivePlayerData data = getPlayerData();
        if (data == null) return null;
        return data.liveCreateData == null ? null : data.liveCreateData;
    }

    @Override
    public LivePlayerData getPlayerData() {
        // A missing session is logged and reported with flag "1" on every call, and then null is
        // returned.
        if (session == null) {
            LiveLog.log("BaseLiveScene-getPlayerData null");
            String flag = "1";//直播会话为空(重要)
            AvBaseBridge.reportException("scene_live_session_exception", flag);
        }
        return session != null ? session.getData() : null;
    }

    @Override
    public void setSession(ILivePlaySession session) {
        LiveLog.log("BaseLiveScene setSession");
        this.session = session;
        // The session must not be null here, since its plugin manager is read at once.
        this.pluginManager = session.getPluginManager();

        // A new dispatcher is made on each call. The same instance is bound to this scene and to
        // the plugin manager, so the scene and the plugins share one event channel.
        this.eventDispatcher = new EventDispatcher();
        this.eventDispatcher.bind(this);
        this.pluginManager.eventDispatcher = eventDispatcher;
        this.pluginManager.eventDispatcher.bind(pluginManager);
        // The data manager is built from the session and handed to the plugin manager.
        this.dataManager = new LiveDataManager(this.session);
        this.pluginManager.dataManager = this.dataManager;
        this.session.addLiveActionListener(this);

        // onCreate runs last, so subclass code sees every field already set.
        onCreate();
    }

    @Override
    public ILivePlaySession getSession() {
        return session;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public String getCid() {
        // Reads cid through getPlayerData, so this needs a session and player data.
        return getPlayerData().cid;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public <T extends LivePlugin> T getPlugin(Class<T> pluginClass) {
        // Returns null before setSession, when there is no plugin manager.
        return pluginManager != null ? pluginManager.getPlugin(pluginClass) : null;
    }

    @Override
    public void enterRoom() {
        InteractionPlugin interactionPlugin = getPlugin(InteractionPlugin.class);
        if (interactionPlugin != null) {
            // The listener is set before enter is called so that responses to that call reach it.
            interactionPlugin.setListener(new InteractionPluginListener() {
                @Override
                public void onGetInteractionPluginInfo(ListRoomActivePluginsRspModel rspModel) {
                    RoomPlugin roomPlugin = getPlugin(RoomPlugin.class);
                    if (roomPlugin != null) {
                        roomPlugin.handleRoomPlugins(rspModel);
                    }
                }

                @Override
                public void onEnterRoomSuccess(EnterInteractionRoomRspModel rspModel) {
                    LiveLog.log("BaseLiveScene-onEnterRoomSuccess: RspModel: ", rspModel);
                    // A null response or a null config skips both the downgrade and the mute
                    // handling.
                    if (rspModel != null && rspModel.configModel != null) {

                        boolean downgrade = InteractionPlugin.isBarrageDegrade(rspModel);
                        // This scene's onEvent receives this and stores the flag in the player
                        // data.
                        publishEvent(Event.PM_BARRAGE_DOWNGRADE, downgrade);

                        //进入互动返回是否静音,受开关控制
                        if (AbTestConfig.isEnabled("enable_interaction_control_mute_user_android")) {
                            // The mute status is stored, then published, then the session is asked
                            // to apply it.
                            getPlayerData().muteStatus = rspModel.configModel.muteStatus;
                            publishEvent(Event.PM_BARRAGE_MUTE_USER, rspModel.configModel.muteStatus);
                            if (session != null) {
                                session.handleUserMute();
                            }
                        }
                    }
                }
            });

            String uuid = getPlayerData().getUuid();
            // TextUtils.isEmpty is true for null and "", so either value skips enter and only
            // logs.
            if (!TextUtils.isEmpty(uuid)) {
                interactionPlugin.enter(uuid, getCid(), false);
            } else {
                //1.uuid都取不到的消息，应该不会出现
                LiveLog.log("enter, uuid isEmpty");
            }
        } else {
            LiveLog.log("enter, InteractionPlugin null");
        }
    }

    @Override
    public void leaveRoom() {
        InteractionPlugin interactionPlugin = getPlugin(InteractionPlugin.class);
        if (interactionPlugin != null) {
            String uuid = getPlayerData().getUuid();
            // Uses the same uuid check as enterRoom.
            if (!TextUtils.isEmpty(uuid)) {
                interactionPlugin.leaveRoom(uuid);
            } else {
                //1.uuid都取不到的消息，应该不会出现
                LiveLog.log("leave, uuid isEmpty");
            }
        } else {
            LiveLog.log("leave, InteractionPlugin null");
        }
    }

    @Override
    public void onDestroy() {
        session.removeLiveActionListener(this);
        if (this.dataManager != null) {
            // Removes the data manager's listener from the hub so that it no longer gets changes
            // after destroy.
            DataChangeHub.INSTANCE.removeListener(this.dataManager.listener);
        }
    }

    @Override
    public void onLiveAction(LiveAction liveAction, Object o) {
        // Only refresh-view and init-player go on to the choppy-hint step; any other action
        // returns here.
        switch (liveAction) {
            case LIVE_ACTION_REFRESH_VIEW:// 重置view后，重新创建plugin
                // Worked example: the plugin holds uuid "A" and the player uuid is "B", so the old
                // plugin is released and removed and a new one is added for "B". If the uuid is
                // empty or the args are null, the plugin already there is kept.
                RoomPlugin roomPlugin = pluginManager.getPlugin(RoomPlugin.class);
                String uuid = getPlayerData().getUuid();
                //  plugin is null==>new plugin
                if (roomPlugin == null) {
                    RoomPlugin newPlugin = new RoomPlugin(new RoomPlugin.Args(uuid, getType()), createMsgInterceptor());
                    pluginManager.addPlugin(RoomPlugin.class, newPlugin);

                }
                // plugin not null; uuid change==>new plugin
                else if (roomPlugin.args != null && !TextUtils.isEmpty(uuid) && !TextUtils.equals(roomPlugin.args.uuid, uuid)) {
                    roomPlugin.release();
                    pluginManager.removePlugin(RoomPlugin.class);

                    LiveLog.log("Interact: change uuid, add new plugin");

                    RoomPlugin newPlugin = new RoomPlugin(new RoomPlugin.Args(uuid, getType()), createMsgInterceptor());
                    pluginManager.addPlugin(RoomPlugin.class, newPlugin);
                }
                break;
            case LIVE_ACTION_INIT_PLAYER:// 初始化 player
                break;
            default:
                return;
        }
        // When the flag is on, one choppy-hint plugin is added if none is registered, so repeated
        // actions do not add duplicates.
        if (AbTestConfig.isEnabled("enable_live_choppy_hint_opt_android")) {
            ChoppyHintPlugin plugin = pluginManager.getPlugin(ChoppyHintPlugin.class);
            if (plugin == null) {
                plugin = new ChoppyHintPlugin();
                pluginManager.addPlugin(ChoppyHintPlugin.class, plugin);
            }
        }
    }

    @Override
    public void addListener(IEventListener eventListener) {
        // Before setSession there is no dispatcher, so adding, removing and publishing do nothing.
        if (eventDispatcher != null) {
            eventDispatcher.addListener(eventListener);
        }
    }

    @Override
    public void removeListener(IEventListener eventListener) {
        if (eventDispatcher != null) {
            eventDispatcher.removeListener(eventListener);
        }
    }

    @Override
    public void publishEvent(Event event, Object userData) {
        if (eventDispatcher != null) {
            eventDispatcher.dispatch(event, userData);
        }
    }

    @Override
    public LiveDataManager getDataManager() {
        return dataManager;
    }

    @Override
    public void onDataChanged() {

    }

    @Override
    public void onEvent(Event event, Object params) {
        switch (event) {
            case UI_SWITCH_SCENE_VIEW:
                // Switches only when params is a LiveSceneViewType and a session exists.
                if (params instanceof LiveSceneViewType && session != null) {
                    session.trySwitchSceneView((LiveSceneViewType) params);
                }
                break;
            case PM_BARRAGE_DOWNGRADE:
                if (params instanceof Boolean) {
                    // Stores the flag, then asks the UI to update barrage list visibility without
                    // data.
                    getPlayerData().barrageDowngrade = (Boolean) params;
                    publishEvent(Event.UI_BARRAGE_LIST_VISIBILITY_UPDATE, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The default null is passed to every RoomPlugin that onLiveAction creates.
     */
    protected PowerMessageDataProvider.IPowerMsgInterceptor createMsgInterceptor() {
        return null;
    }

    @Override
    public boolean needAutoPlay(boolean autoPlay) {
        // Returns the caller's flag unchanged.
        return autoPlay;
    }

    /**
     * Does nothing here, so the callback is never invoked unless a subclass overrides this.
     */
    @Override
    public void requestLiveDetail(Callback<LiveDetailObject> callback) {

    }
}
