/*
 * Runs one replay playback session as a process-wide singleton reached through InstanceHolder.
 * Callers set intent, liveUuid, replayInfo and URL fields, then call getVideoKit, which lazily
 * creates the player and wires tracing, abort statistics, player listeners, watch-time statistics,
 * the player controller and a push-message listener. startPlay seeks to saved progress, optionally
 * waits for HTTP DNS, tunes the player and starts it. Push messages for the current liveUuid
 * update watermark, anchor-relation and room-card data through IReplyCallback. destroy saves
 * progress, tears down in a fixed order and resets session fields for the next replay.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.avbase.base.notify.IDataChangedListener;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.event.IEventListener;
import com.alibaba.android.avbase.player.IPlayerController;
import com.alibaba.android.avbase.plugin.interaction.IInteractionRoomCallback;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.dingtalk.live.LiveConfigs;
import com.alibaba.android.dingtalk.live.business.holmes.PlayHolmesWorker;
import com.alibaba.android.dingtalk.live.httpdns.HttpDnsParse;
import com.alibaba.android.dingtalk.live.idl.models.open.AnchorRelationStatusModel;
import com.alibaba.android.dingtalk.live.idl.models.open.LiveRoomCardExtensionModel;
import com.alibaba.android.dingtalk.live.player.couting.LiveTimeStatistics;
import com.alibaba.android.dingtalk.live.player.listener.IPlayerListeners;
import com.alibaba.android.dingtalk.live.player.statistics.ReplayAbortStatistic;
import com.alibaba.android.dingtalk.live.ui.replay.floatwindow.IReplayFloatWindowStrategy;
import com.alibaba.android.dingtalk.live.util.HandlerUtils;
import com.alibaba.android.dingtalk.live.widget.RecordRateFrame;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject;
import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCardExtensionObject;
import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCustomExtensionObject;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.VideoKitInterface;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.APPStateListener;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.taobao.dd.mediaplay.MediaPlayCenter;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AnchorRelationObject;
import unnamed.AppContextHolder;
import unnamed.AccountManager;
import unnamed.AsyncTaskRunner;
import unnamed.R;
import unnamed.ConfigStore;
import unnamed.DataChangeHub;
import unnamed.DefaultPlayerListeners;
import unnamed.ErrorInfo;
import unnamed.ExtendedPlayerListeners;
import unnamed.FeatureSwitch;
import unnamed.FloatWindowStrategy;
import unnamed.IntentArgs;
import unnamed.InteractionPlugin;
import unnamed.LiveCrashStatistician;
import unnamed.LiveLogger;
import unnamed.ModelConverter;
import unnamed.NumberParser;
import unnamed.PlayCompletionListener;
import unnamed.PlaybackTracker;
import unnamed.PlayerControllerWrapper;
import unnamed.PrefUtils2;
import unnamed.ReplayCleaner;
import unnamed.ReplayInfo;
import unnamed.VideoKitConfig;
import unnamed.DisplayUtils;

public final class ReplayManager
{
    // intent parameters
    ReplayInfo replayInfo;

    /**
     * Current playback rate; destroy puts it back to 1.0 for the next session.
     */
    RecordRateFrame.Rate playRate = RecordRateFrame.Rate.rate_1_0;

    /**
     * Launch intent that getCid, the live type and the anchor-device tag read from; destroy sets
     * it to null.
     */
    public Intent intent;
    /**
     * Keys saved watch progress, filters push messages by topic and goes into the player config,
     * so it must be set before getVideoKit is first called.
     */
    String liveUuid;
    /**
     * Host name handed to HTTP DNS resolution in startPlay; set together with pathKey.
     */
    String domain;
    String pathKey;
    /**
     * Start position in ms from the caller; when positive it overrides the stored per-uuid
     * progress in getHistoryProgress.
     */
    long historyProgressMs;
    /**
     * Stream URL; rewritten to HTTPS only inside startPlay's DNS callback, when resolution fails
     * and the switch is on.
     */
    String playUrl;

    boolean waterMaskEnabled;

    /**
     * 0 means no rate was parsed; updateFrameRate then sends 30 instead.
     */
    float frameRate;
    boolean started;

    // 回播在后台播放标记位
    boolean backgroundPlayAllowed;
    int state;

    // tracker
    PlayHolmesWorker holmesWorker;
    /**
     * Exists only while the abort-statistic switch is on; it is both an event listener and a
     * player status listener.
     */
    ReplayAbortStatistic abortStatistic;
    LiveTimeStatistics liveTimeStatistics;
    /**
     * startSession in initVideoKit pairs with endSession in destroy.
     */
    final PlaybackTracker statisticsTracker = new PlaybackTracker();

    /**
     * When set and not yet ready, startPlay defers setup and start until its resolution callback.
     */
    HttpDnsParse httpDnsParse;
    InteractionPlugin interactionRoomManager;
    /**
     * Receives room-entry success forwarded by InteractionRoomListener.
     */
    IInteractionRoomCallback interactionCallback;
    /**
     * Receives push-driven data updates, watermark security toggles and blocked-start notices;
     * every use is null-checked.
     */
    IReplyCallback replyCallback;

    /**
     * Copy-on-write, so postEvent can iterate while listeners are removed without a
     * ConcurrentModificationException.
     */
    final List<IEventListener> eventListeners = new CopyOnWriteArrayList<IEventListener>();

    // player controller
    IVideoKit videoKit;
    /** The player kept playing in the background, or null. */
    IVideoKit backgroundPlayer;
    /**
     * Created once by initPlayerController and asked by isStartBlocked before each start.
     */
    PlayerControllerWrapper playerController;

    private IPlayerListeners playerListeners;
    private APPStateListener appStateListener;
    private IDataChangedListener<PowerMessage> messageListener;

    /* package */
    final IReplayFloatWindowStrategy floatWindowStrategy = new FloatWindowStrategy();

    /**
     * Private so the InstanceHolder instance is the only one.
     */
    private ReplayManager() {}

    public final String getCid() {
        return IntentArgs.getString(this.intent, "cid");
    }

    public final void setDomainAndPathKey(String domain, String pathKey) {
        this.domain = domain;
        this.pathKey = pathKey;
    }

    /**
     * Ends the session in an order that matters: progress is saved while videoKit still exists,
     * because destroyPlayer runs near the end; abortStatistic leaves eventListeners before it is
     * released; the stop_player trace is sent before holmesWorker is released. Afterwards the next
     * getVideoKit builds a fresh player and helpers.
     */
    public final void destroy()
    {
        LiveLogger.log("ReplayManager-destroy");
        if (FeatureSwitch.replayAbortStatisticEnabled && abortStatistic != null) {
            removeEventListener(abortStatistic);
            abortStatistic.release();
            abortStatistic = null;
        }
        // saveHistoryProgress ignores a position of 0, so a player that never advanced does not
        // wipe earlier progress.
        if (this.videoKit != null) {
            saveHistoryProgress(liveUuid, this.videoKit.getCurrentPosition());
        }

        // endSession runs unconditionally, even if initVideoKit never started a session.
        statisticsTracker.setUuid(liveUuid);
        statisticsTracker.setScene("scene_record");
        statisticsTracker.setPlayerType("taobao");
        statisticsTracker.setAnchorDevice(IntentArgs.getString(intent, "intent_key_anchor_device"));
        statisticsTracker.endSession();

        if (holmesWorker != null) {
            Map<String, String> playFlowMap = holmesWorker.getTraceBeginExtraParams("play_flow");
            // player_start_time exists only after traceLaunchPlayer; the duration is now minus
            // that time, e.g. launched at 1000 and destroyed at 61000 gives "60000", and an
            // unparsable value leaves it at 0.
            if (null != playFlowMap && playFlowMap.containsKey("player_start_time")) {
                long playerStartTime = 0;
                try {
                    playerStartTime = DisplayUtils.currentTimeMillis() - Long.parseLong(playFlowMap.get("player_start_time"));
                } catch (NumberFormatException e) {
                    // ignore exception
                }
                playFlowMap.remove("player_start_time");
                Map<String, String> stopPlayerEventMap = new HashMap<String, String>();
                stopPlayerEventMap.put("event", "stop_player");
                stopPlayerEventMap.put("duration", String.valueOf(playerStartTime));
                stopPlayerEventMap.put("feed_id", this.liveUuid);
                holmesWorker.onEvent("play_flow", "stop_player", stopPlayerEventMap);
            }
            PlayHolmesWorker.release(holmesWorker);
            holmesWorker = null;
        }

        if (liveTimeStatistics != null) {
            liveTimeStatistics.release();
            liveTimeStatistics = null;
        }

        if (playerListeners != null) {
            playerListeners.unregister();
            playerListeners = null;
        }

        if (playerController != null) {
            playerController.unregister();
            playerController = null;
        }

        LiveConfigs.reset();

        ReplayCleaner.clear();

        if (messageListener != null) {
            DataChangeHub.INSTANCE.removeListener(messageListener);
            messageListener = null;
        }

        // Leaves the room before destroying the plugin; replayInfo.active is cleared only when a
        // room manager existed.
        if (interactionRoomManager != null) {
            interactionRoomManager.leaveRoom(liveUuid);
            interactionRoomManager.destroy();
            interactionRoomManager = null;
            if (replayInfo != null) {
                replayInfo.active = false;
            }
        }

        LiveCrashStatistician.updateReplayScene(false);
        destroyFloatingWindow();
        unregisterAppStateListener();
        destroyPlayer();

        if (FeatureSwitch.replayAbortStatisticEnabled) {
            eventListeners.clear();
        } else {
            HandlerUtils.removeAllCallbacks();
        }

        // Session fields return to defaults for the next replay; interactionCallback,
        // replyCallback, httpDnsParse and waterMaskEnabled are not reset here.
        playRate = RecordRateFrame.Rate.rate_1_0;
        intent = null;
        liveUuid = null;
        domain = null;
        pathKey = null;
        historyProgressMs = 0;
        playUrl = null;
        frameRate = 0;
        started = false;
        backgroundPlayAllowed = false;
        backgroundPlayer = null;
        state = 0;
        replayInfo = null;
    }

    /**
     * Records the float-window flag for crash and abort statistics before the strategy switches
     * views; destroyFloatingWindow mirrors this with false.
     */
    public final void showSmallView()
    {
        LiveCrashStatistician.putBoolean("type_in_float_window", true);
        if (abortStatistic != null) {
            abortStatistic.setInFloatWindow(true);
        }
        floatWindowStrategy.showSmallView();
    }

    public final void destroyFloatingWindow()
    {
        LiveCrashStatistician.putBoolean("type_in_float_window", false);
        if (abortStatistic != null) {
            abortStatistic.setInFloatWindow(false);
        }
        floatWindowStrategy.destroyFloatingWindow();
    }

    public final boolean needShowSmallView()
    {
        return floatWindowStrategy.needShowSmallView();
    }

    public final boolean isInSmall()
    {
        return floatWindowStrategy.isInSmall();
    }

    /**
     * Creates the player and its helpers on the first call and returns the same instance until
     * destroy. liveUuid and replayInfo must already be set, since initVideoKit copies them into
     * the config. holmesWorker and abortStatistic are built before initPlayerListeners because it
     * registers them, and playerListeners must exist before initLiveTimeStatistics, which
     * registers only when it is non-null.
     */
    public final IVideoKit getVideoKit()
    {
        if (this.videoKit == null) {
            initVideoKit();
            holmesWorker = new PlayHolmesWorker(new LiveUuidCallbackImpl(this));
            if (FeatureSwitch.replayAbortStatisticEnabled) {
                abortStatistic = new ReplayAbortStatistic(new ReplayDataProviderImpl(this));
                eventListeners.add(abortStatistic);
                abortStatistic.onCreate();
            }

            initPlayerListeners();
            initLiveTimeStatistics();
            initPlayerController();
            registerAppStateListener();
            registerMessageListener();
        }
        return videoKit;
    }

    public final boolean isPlaying()
    {
        return videoKit != null && videoKit.isPlaying();
    }

    /**
     * Does nothing until getVideoKit has created the player, or while the controller blocks
     * playback. Seeks to saved progress first, then either waits for asynchronous HTTP DNS before
     * setup and start, or sets up, tunes and starts at once. Only the direct path applies buffer
     * counts, prepares through AsyncTaskRunner, applies the frame rate and marks render start.
     */
    public final void startPlay()
    {
        if (videoKit == null || isStartBlocked()) {
            return;
        }

        LiveLogger.log("ReplayManager-startPlay");
        statisticsTracker.markUserRenderStart();
        seekToHistoryProgress();
        if (httpDnsParse != null && !httpDnsParse.isReady()) {
            LiveLogger.log("wait to HttpDnsSetter start");
            httpDnsParse.parse(this.domain, new HttpDnsParse.IParseIpsCallback() {
                public final void ipsResultCallBack(String ip, boolean status) {
                    // The callback may arrive after destroy, so it proceeds only while a player
                    // still exists.
                    if (videoKit != null) {
                        // On failed resolution with the switch on, the URL becomes HTTPS and a new
                        // launch trace records it.
                        if (!status && FeatureSwitch.isEnabled("playback_use_https_after_parse_failed_v2_android")) {
                            String replacedUrl = HttpDnsParse.toHttpsUrl(playUrl);
                            videoKit.setVideoPath(replacedUrl);
                            traceLaunchPlayer(replacedUrl);
                        }
                        if (!TextUtils.isEmpty(ip)) {
                            videoKit.setCdnIP(ip);
                        }
                        LiveLogger.log("httpDns wait to HttpDnsSetter start ip = " + ip);
                        videoKit.setup();
                        videoKit.start();
                    }
                }
            });
        } else {
            LiveLogger.log("direct start");
            videoKit.setup();
            LiveLogger.log("setPropertyLong:", 20139);
            videoKit.setPropertyLong(20139, 1);
            // The config must be exactly two comma-separated values, video first: "600,1200" gives
            // 600 and 1200, while "600" or "1,2,3" keeps 500 and 900. Each part is parsed with its
            // default passed as the fallback.
            if (FeatureSwitch.isBufferCountAdjustEnabled()) {
                final String liveBufferCountConfig = ConfigStore.getBufferCountConfig();
                long videoBufferCount = 500L;
                long audioBufferCount = 900L;
                if (!TextUtils.isEmpty(liveBufferCountConfig)) {
                    String[] counts = liveBufferCountConfig.split(",");
                    if (counts.length == 2) {
                        videoBufferCount = NumberParser.parseLong(counts[0], videoBufferCount);
                        audioBufferCount = NumberParser.parseLong(counts[1], audioBufferCount);
                    }
                }
                LiveLogger.log("adjust playback video buffer count = ", videoBufferCount,
                ", audio buffer count = ", audioBufferCount);
                videoKit.setPropertyLong(11016, videoBufferCount);
                videoKit.setPropertyLong(11017, audioBufferCount);
            }
            AsyncTaskRunner.prepare(videoKit);
            updateFrameRate();
            statisticsTracker.markRenderStart();
            videoKit.start();
            LiveLogger.log("ReplayManager-startPlay: real start");
        }
    }
    /**
     * Runs before every start, in ms. Example: duration 60000 and history 55000 leave 5000, within
     * 10 s, so no seek. A duration of 0 or less skips that check. With no current position and no
     * history it still seeks to 0.
     */
    private void seekToHistoryProgress() {
        int duration = videoKit.getDuration();
        int historyProgress = getHistoryProgress(liveUuid);
        // 剩余时长不超过 10 秒时，忽略历史进度
        if (duration > 0 && (duration - historyProgress) <= 10 * 1000) {
            LiveLogger.log("LiveVideoPlayerActivity-startPlay: duration = ", duration, ";historyProgress = ", historyProgress);
            return;
        }

        int originalPosition = videoKit.getCurrentPosition();
        if (originalPosition > 0) {
            // 已有播放进度时不再 seek
            return;
        }
        int position = 0;

        if (originalPosition == 0 && historyProgress > 0) {
            position = historyProgress;
        }

        videoKit.seekTo(position);
        // The trace always reports 0 as the starting point.
        if (holmesWorker != null) {
            holmesWorker.traceSeek(0, position);
        }
        LiveLogger.log("LiveVideoPlayerActivity-startPlay: duration = ", duration, ";historyProgress = ", historyProgress,
                ";currentPosition = ", originalPosition, ";seekToPosition = ", position);
    }
    public final void pauseVideo() {
        if (videoKit != null) {
            videoKit.pause();
            LiveLogger.log("ReplayManager-pauseVideo");
        }
    }

    /**
     * release precedes destroy, and nulling videoKit keeps both from running twice.
     */
    private void destroyPlayer() {
        if (videoKit != null) {
            videoKit.release();
            videoKit.destroy();
            videoKit = null;
            LiveLogger.log("ReplayManager-destroyPlayer");
        }
    }

    /**
     * Builds the config for the current user and liveUuid, lets FeatureSwitch adjust it, then
     * creates and initializes the player. replayInfo's hardwareAvc reaches only a MediaPlayCenter
     * player, and only when replayInfo is set.
     */
    private void initVideoKit() {
        VideoKitConfig config = new VideoKitConfig("dingtalk_lv",
                String.valueOf(AccountManager.getInstance().getCurrentUid()));
        config.sourceType = 2;
        config.playerType = 2;
        config.decoderType = 3;
        config.cacheMode = 0;
        config.scene = "dingtalk_liveReplay";
        config.uuid = this.liveUuid;
        config.useHardware = true;

        FeatureSwitch.applyConfig(config);
        statisticsTracker.startSession();
        videoKit = VideoKitInterface.getInstance().createVideoKit(AppContextHolder.getInstance().getContext(), "dingtalk_liveReplay");
        videoKit.initConfig(config);
        if (this.replayInfo != null) {
            if (videoKit instanceof MediaPlayCenter) {
                ((MediaPlayCenter) videoKit).setHardwareAvc(this.replayInfo.hardwareAvc);
            }
        }
        LiveLogger.log("ReplayManager-initVideoKit");
    }

    /**
     * Called at direct start and again when M3U8 parsing reports a positive rate, so a rate
     * arriving after start still reaches the player; without a player it does nothing.
     */
    final void updateFrameRate()
    {
        if (videoKit != null) {
            // 未解析到帧率时使用 30
            float rate = frameRate > 0 ? frameRate : 30.0F;
            videoKit.setPropertyFloat(14001, rate);
            videoKit.setPropertyLong(14002, 1);
        }
    }

    /**
     * Picks the listener implementation by switch, binds it to the current videoKit and registers
     * status listeners: holmesWorker, a completion hook calling floatWindowStrategy.showComplete,
     * and abortStatistic when its switch is on.
     */
    private void initPlayerListeners() {
        if (FeatureSwitch.useExtendedPlayerListeners()) {
            playerListeners = new ExtendedPlayerListeners();
        } else {
            playerListeners = new DefaultPlayerListeners();
        }
        playerListeners.setVideoKit(videoKit);
        playerListeners.register();

        playerListeners.registerStatusListener(holmesWorker);
        playerListeners.registerStatusListener(new PlayCompletionListener() {
            public final void onCompletion(IMediaPlayer player) {
                floatWindowStrategy.showComplete();
            }
        });
        if (FeatureSwitch.replayAbortStatisticEnabled) {
            playerListeners.registerStatusListener(abortStatistic);
        }
    }

    /**
     * The callback reads the manager's fields at each call, so it reports the current session's
     * values, with progress 0 when there is no player. The instance is kept until destroy releases
     * it.
     */
    private void initLiveTimeStatistics() {
        if (liveTimeStatistics == null) {
            liveTimeStatistics = new LiveTimeStatistics(
                    new LiveTimeStatistics.InfoCallback() {
                @Override
                public final String getCid() {
                    return ReplayManager.this.getCid();
                }

                @Override
                public final String getLiveUuid() {
                       return liveUuid;
                    }

                @Override
                public final int getLiveTypeValue() {
                       return IntentArgs.getInt(intent, "type", 0);
                    }

                @Override
                public final long getWatchProgressMs() {
                        return videoKit != null ? videoKit.getCurrentPosition() : 0;
                    }

                @Override
                public final int getType() {
                          return 2;
                      }
                }
            );
        }
        if (playerListeners != null) {
            playerListeners.registerStatusListener(liveTimeStatistics);
        }
    }

    /**
     * start, pause and stop all clear userPaused; stop only pauses, and isPaused is the inverse of
     * isPlaying. Created and registered once, until destroy unregisters it.
     */
    private void initPlayerController() {
        if (playerController == null) {
            playerController = new PlayerControllerWrapper(
                    new IPlayerController() {
                @Override
                public final void start() {
                    if (videoKit != null) {
                        playerController.userPaused = false;
                        startPlay();
                    }
                }

                @Override
                public final void pause() {
                    if (videoKit != null) {
                        playerController.userPaused = false;
                        pauseVideo();
                    }
                }

                @Override
                public final void stop() {
                    if (videoKit != null) {
                        playerController.userPaused = false;
                        pauseVideo();
                    }
                }

                @Override
                public final void release(boolean danmu) {
                    //empty implements
                    }

                @Override
                public final boolean isPlaying() {
                    return videoKit != null && videoKit.isPlaying();
                }

                @Override
                public final boolean isPaused() {
                    return !isPlaying();
                }

                // With background play enabled, playback may continue in the background either in
                // the small window or when backgroundPlayAllowed is set; otherwise only the small
                // window allows it.
                @Override
                public final boolean isCanNotPlayingWhenBackgroud() {
                    if (FeatureSwitch.isBackgroundPlayEnabled()) {
                        // 回播支持直播小窗后台播放，小窗状态下无需暂停
                        return !isInSmall() && !backgroundPlayAllowed;
                    } else {
                        return !isInSmall();
                    }
                }

                @Override
                public final int getCurrentState() {
                        return videoKit != null ? videoKit.getCurrentState() : 0;
                    }
                }
            );
            playerController.register();
        }
    }

    /**
     * The listener only logs; the null check keeps it from being registered twice.
     */
    private void registerAppStateListener() {
        if (appStateListener == null) {
            appStateListener = new APPStateListener() {
                @Override
                public final void onEnterBackground() {
                    LiveLogger.log("ReplayManager-onEnterBackground");
                }

                @Override
                public final void onEnterForeground() {
                    LiveLogger.log("ReplayManager-onEnterForeground");
                }
            };
            ((LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE")).registerAppStateListener(appStateListener);
        }
    }

    private void unregisterAppStateListener() {
        if (appStateListener != null) {
            ((LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE")).unregisterAppStateListener(appStateListener);
            appStateListener = null;
        }
    }
    /**
     * Sends a launch_player event and stores the current time as player_start_time, which destroy
     * turns into the stop_player duration. Does nothing before getVideoKit creates holmesWorker.
     */
    public final void traceLaunchPlayer(String url) {
        if (holmesWorker != null) {
            Map<String, String> loadVideoStartEventMap = new HashMap<String, String>();

            loadVideoStartEventMap.put("event", "launch_player");
            loadVideoStartEventMap.put("feed_id", liveUuid);
            loadVideoStartEventMap.put("url", url);
            loadVideoStartEventMap.put("sub_biz",
                    AsyncTaskRunner.getSubBiz(IntentArgs.getInt(intent, "type", 0)));
            holmesWorker.onEvent("play_flow", "launch_player", loadVideoStartEventMap);

            holmesWorker.putExtraParams("play_flow", "player_start_time", String.valueOf(DisplayUtils.currentTimeMillis()));
        }
    }

    /**
     * Stores progress in ms per uuid in the watch-history preferences; an empty uuid or a position
     * of 0 or less is only logged, so it never overwrites saved progress.
     */
    public static void saveHistoryProgress(String uuid, int progress)
    {
        if (TextUtils.isEmpty(uuid) || progress <= 0) {
            LiveLogger.log("ReplayManager-saveHistoryProgress: uuid=", uuid, ";position=", progress);
            return;
        }
        LiveLogger.log("ReplayManager-saveHistoryProgress: progress = ", progress);
        PrefUtils2.putInt("live_record_watch_history", uuid, progress);
    }
    /**
     * A positive caller-given historyProgressMs wins and is narrowed to int; otherwise the stored
     * value, or 0 if none.
     */
    private int getHistoryProgress(String uuid) {
        if (historyProgressMs > 0) {
            return (int) historyProgressMs;
        } else {
            return PrefUtils2.getInt("live_record_watch_history", uuid, 0);
        }
    }

    /**
     * Asks AsyncTaskRunner whether the watermark applies for this cid; on success the returned
     * flag, not the requested one, is stored, sent to the player and mirrored as window security.
     * Failures are ignored, and a result arriving after destroy is dropped.
     */
    public final void updateWaterMask(boolean waterMaskEnabled) {
        if (videoKit != null && FeatureSwitch.isWaterMaskEnabled()) {
            AsyncTaskRunner.checkWaterMask(waterMaskEnabled, getCid(), new DDCallback<Boolean>() {
                public final void onSuccess(Boolean enable) {
                    if (videoKit != null) {
                        ReplayManager.this.waterMaskEnabled = enable;
                        videoKit.enableWaterMask(enable);
                        if (replyCallback != null) {
                            replyCallback.toggleWindowSecurity(enable);
                        }
                    }
                }

                public final void onFail(ErrorInfo error) {
                }
            });
        }
    }

    /**
     * Registers once per session on the shared DataChangeHub; destroy removes it. Only messages
     * whose topic equals liveUuid are handled: type 20021 holds interaction settings and updates
     * the watermark, while 60001 and 60000 hold JSON for anchor relation and room-card extension,
     * handled only when replayInfo has relationEnabled.
     */
    private void registerMessageListener()
    {
        if (messageListener != null) {
            return;
        }
        messageListener = new IDataChangedListener<PowerMessage>() {
            public final void onDataChanged(PowerMessage message) {
                if (!TextUtils.equals(message.topic, liveUuid)) {
                    return;
                }

                if (message.type == 20021) {
                    LiveInteractionSettingObject interaction = ModelConverter.toInteractionSetting(message.data);
                    if (interaction != null) {
                        updateWaterMask(interaction.enableWaterMask);
                    }
                    return;
                }

                if (message.type == 60001) {
                    if (replayInfo == null || !replayInfo.relationEnabled) {
                        return;
                    }

                    try {
                        // Payload bytes are decoded with the platform default charset; a JSON
                        // failure is logged and the message dropped.
                        AnchorRelationStatusModel anchorRelationStatusModel = JSON.parseObject(
                                new String(message.data, Charset.defaultCharset()), AnchorRelationStatusModel.class);
                        AnchorRelationObject anchorRelationObject = AnchorRelationObject.fromModel(anchorRelationStatusModel);
                        LiveLogger.log("ReplayManager-", "ANCHOR_RELATION_CHANGE ", anchorRelationObject);
                        if (replyCallback != null) {
                            replyCallback.onAnchorRelationDataChange(anchorRelationObject);
                        }
                    } catch (JSONException e) {
                        LiveLogger.log("ReplayManager-", "ANCHOR_RELATION_CHANGE parse json failed ", e.toString());
                    }
                    return;
                }

                if (message.type == 60000) {
                    if (replayInfo == null || !replayInfo.relationEnabled) {
                        return;
                    }
                    try {
                        LiveRoomCardExtensionModel cardExtensionModel = JSON.parseObject(
                                new String(message.data, Charset.defaultCharset()), LiveRoomCardExtensionModel.class);
                        LiveRoomCardExtensionObject cardExtensionObject = ModelConverter.toCardExtensionObject(cardExtensionModel);

                        // The card extension is written into replayInfo's liveInfo, creating
                        // roomCustomExtension if missing, so later readers of liveInfo see it;
                        // without liveInfo the update is dropped.
                        LiveInfoObject liveInfo = replayInfo.liveInfo;
                        if (liveInfo == null) {
                            LiveLogger.log("ReplayManager-", "ROOM_CARD_EXTENSION_UPDATE liveInfo = null");
                            return;
                        }
                        LiveRoomCustomExtensionObject customExtensionObject = liveInfo.roomCustomExtension;
                        if (customExtensionObject == null) {
                            customExtensionObject = new LiveRoomCustomExtensionObject();
                            liveInfo.roomCustomExtension = customExtensionObject;
                        }
                        customExtensionObject.cardExtension = cardExtensionObject;
                        if (replyCallback != null) {
                            replyCallback.onCardExtensionDataChange(cardExtensionObject);
                        }
                    } catch (JSONException e) {
                        LiveLogger.log("ReplayManager-", "ROOM_CARD_EXTENSION_UPDATE parse json failed ", e.toString());
                    }
                }

            }
        };
        DataChangeHub.INSTANCE.addListener(messageListener);
    }

    /**
     * When the controller disallows playback, posts a reset of the play-button icon to the player
     * view, tells replyCallback a start was attempted, and returns true so startPlay stops.
     */
    private boolean isStartBlocked() {
        if (playerController != null && !playerController.isPlayAllowed()) {
            LiveLogger.log("mobile network, cannot start without permission");
            ViewGroup container = videoKit != null ? videoKit.getView() : null;
            if (container != null) {
                final ViewGroup containerFinal = container;
                container.post(
                        new Runnable() {
                    public final void run() {
                        ImageView playImage = (ImageView) containerFinal.findViewById(R.id.video_controller_play_btn);
                        if (playImage != null) {
                            playImage.setImageResource(R.drawable.avsdk_video_btn_start);
                        }
                    }
                }
                );
            }

            if (replyCallback != null) {
                replyCallback.onInvokeStart();
            }

            return true;
        }
        return false;
    }

    private void removeEventListener(IEventListener listener)
    {
        if (listener != null) {
            eventListeners.remove(listener);
        }
    }

    /**
     * Delivers the event to each listener in order on the caller's thread; getVideoKit adds
     * abortStatistic when its switch is on.
     */
    public final void postEvent(Event event, Object data)
    {
        LiveLogger.log("ReplayManager-", "postEvent event = ", event, "; data = ", String.valueOf(data));
        for (IEventListener listener : eventListeners) {
            if (listener != null) {
                listener.onEvent(event, data);
            }
        }
    }

    /**
     * Called from the push listener, updateWaterMask and isStartBlocked.
     */
    public interface IReplyCallback
    {
        void onAnchorRelationDataChange(AnchorRelationObject relation);

        void onCardExtensionDataChange(LiveRoomCardExtensionObject card);

        void onInvokeStart();

        void toggleWindowSecurity(boolean enable);
    }

    /**
     * The instance is created when InstanceHolder is first loaded, and class initialization makes
     * that happen once.
     */
    public static final class InstanceHolder {

        private static final ReplayManager instance = new ReplayManager();

        private InstanceHolder() {}

        public static ReplayManager getInstance() {
            return instance;
        }
    }
}
