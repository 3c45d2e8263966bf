package com.alibaba.wukong.im.message.transfer2;

import android.os.HandlerThread;
import android.text.TextUtils;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.APPStateListener;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.WKManager;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.message.transfer.config.MsgTransferConfigEntry;
import com.alibaba.wukong.im.message.transfer.state.BaseTransferState;
import com.alibaba.wukong.im.message.transfer.state.IState;
import com.alibaba.wukong.sync.SyncPushObject;
import com.alibaba.wukong.sync.WKSyncStatusListener;
import com.google.gson.Gson;
import com.selrovel.protocol.util.StringUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ConfigStore2;
import unnamed.DbNameProvider;
import unnamed.DefaultTransferConfig;
import unnamed.TransferContext;
import unnamed.TransferErrorReporter;
import unnamed.TransferLogger;
import unnamed.TransferStateMachine;
import unnamed.TransferStatistics;
import unnamed.TransferTextUtils;
import unnamed.WkCommandHandler;

/**
 * 支持所有数据库管理
 */
public final class MessageMultiDBManager implements APPStateListener, WKSyncStatusListener {

    //openId --> TransferContext
    public ConcurrentHashMap<Long, TransferContext> managers = new ConcurrentHashMap<>();

    /**
     * Created once and reused for every account's state machine.
     */
    private HandlerThread dbThread;
    private long openId = 0;

    public TransferStateMachine stateMachine;
    public volatile boolean syncing = false;
    /**
     * Set for the length of a sync that arrives with isTooLong2. While it is true,
     * isNeedPreTransfer() returns false.
     */
    private volatile boolean tooLong2Processing = false;
    public UiTransferListener transferListener = new UiTransferListener();

    private MessageMultiDBManager() {
        // Runs before the sync listener is registered, so the first state machine exists before
        // sync callbacks can arrive.
        reset();
        WKManager.registerListener(this);
        WkCommandHandler.register(new MessageMultiDBManager$1(this, "msg_transfer_diagnose"));
        WkCommandHandler.register(new MessageMultiDBManager$2(this, "msg_transfer_mark_gap"));
        WkCommandHandler.register(new MessageMultiDBManager$3(this, "msg_transfer_reset"));
        WkCommandHandler.register(new MessageMultiDBManager$4(this, "msg_transfer_reset_pre_failed"));
    }

    @Override
    public void onSyncReceive(SyncPushObject obj) {
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            TransferLogger.log("[TransferService]", "MessageMultiDBManager.onSyncReceive:hasMore=%s,isReconnect=%s,isTooLong2=%s",
                obj.hasMore, obj.isReconnect, obj.isTooLong2);

        }
        syncing = true;
        this.tooLong2Processing = obj.isTooLong2;
        // A sync push during pre-transfer flags a retry, so pre-transfer runs again against the
        // newly synced data. Errors are only logged so the sync listener is not interrupted.
        try {
            // Copied to a local because reset() may replace or null the field at the same time.
            TransferStateMachine machine = this.stateMachine;
            if (machine != null) {
                IState currentState = machine.stateHolder.currentState;
                if (currentState != null
                    && currentState.getKey() == BaseTransferState.State.PRE_TRANSFER.getValue()) {
                    machine.preTransfer.needRetry.set(true);
                    TransferLogger.log("[TransferService]",
                        TransferTextUtils.buildLog("reTryPreTransfer"));
                }
            }
        } catch (Exception e) {
            TransferLogger.logError("[TransferService]", "MessageMultiDBManager.onSyncReceive error", e);
        }

    }

    @Override
    public void onSyncProcessed(SyncPushObject obj) {
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            TransferLogger.log("[TransferService]", "MessageMultiDBManager.onSyncProcessed:hasMore=%s,isReconnect=%s,isTooLong2=%s",
                obj.hasMore, obj.isReconnect, obj.isTooLong2);
        }
        syncing = false;
        this.tooLong2Processing = false;
    }

    public static MessageMultiDBManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The instance is built when this holder class is first loaded, which the JVM makes
     * thread-safe.
     */
    public static final class SingletonHolder {
        private static final MessageMultiDBManager instance = new MessageMultiDBManager();

        private SingletonHolder() {
        }

        public static MessageMultiDBManager getInstance() {
            return instance;
        }
    }

    /**
     * Does nothing while the openId is unchanged. Since the field starts at 0, a call with no
     * logged-in user returns here.
     */
    public synchronized void reset() {
        long newOpenId = AuthService.getInstance().getOpenId();
        if (this.openId == newOpenId) {
            return;
        }
        this.openId = newOpenId;

        if (stateMachine != null) {
            // The old machine's worker is stopped before the field is dropped, so two machines
            // never run on the shared thread.
            stateMachine.worker.stop();
        }

        stateMachine = null;

        // openId 0 means no user. stateMachine stays null, and the callbacks check for that.
        if (newOpenId == 0) {
            TransferLogger.log("[TransferService]", "reset openId = 0 ");
            return;
        }

        TransferLogger.log("[TransferService]", "reset");
        if (dbThread == null) {
            dbThread = new HandlerThread("MessageDbManager");
            dbThread.start();
        }

        TransferContext context = loadTransferContext();
        managers.put(newOpenId, context);

        stateMachine = new TransferStateMachine(dbThread.getLooper(), context, transferListener);
        LifecycleMonitor lifecycleMonitor = (LifecycleMonitor)Doraemon.getArtifact("LIFECYCLE");
        // Unregistering first keeps repeated resets from adding this listener twice.
        lifecycleMonitor.unregisterAppStateListener(this);
        lifecycleMonitor.registerAppStateListener(this);

        // When disabled, the machine is created but never moves to INITIALIZING.
        if (context.config.isEnable()) {
            stateMachine.transitionTo(BaseTransferState.State.INITIALIZING);
        }

        TransferStatistics.recordRuntime(context, 0, 0);
    }

    /**
     * Builds the context from the stored config. Falls back to the second key, then to a
     * new-install default, then to DefaultTransferConfig.
     */
    private TransferContext loadTransferContext() {
        String config = ConfigStore2.getConfig("im_separate_db_hash_upgrade_config_android_config");
        if (TextUtils.isEmpty(config)) {
            config = ConfigStore2.getConfig("im_separate_db_hash_upgrade_config_android");
            TransferLogger.log("[TransferService]",
                StringUtils.getAppendString("ConfigUtils.getConfig empty,return cache:", config));
        }

        boolean isNewInstall = false;
        // The default is used only when no config is stored, the old database name is known, and
        // its file is absent.
        if (TextUtils.isEmpty(config)) {
            //需要判断是否是新用户：旧数据库不存在时使用新安装的默认配置
            String oldDbName = DbNameProvider.getDbName(false);
            boolean dbNotExist = false;
            if (!TextUtils.isEmpty(oldDbName)) {
                File databasePath = Doraemon.getContext().getDatabasePath(oldDbName);
                dbNotExist = databasePath != null && !databasePath.exists();
            }
            if (dbNotExist) {
                isNewInstall = true;
                config = "{\"isEnable\":true,\"version\":10,\"isRemoveOldDb\":true,\"maxTransferMsgCnt\":10010000,\"lazyTransferTables\":[\"tb_group_nick\"],\"lazyTransferLimit\":500,\"transferNewInstall\":true,\"enableTransferFromTop\":true,\"resetCursorWhenError\":true}";
                // Saved so later loads find a config and skip this check.
                ConfigStore2.saveConfig(config);
            }
            TransferLogger.log("[TransferService]", "IMDbUtils.checkDbNoExist: checkNoExist=%s", dbNotExist);
        }
        TransferLogger.log("[TransferService]", "MessageMultiDBManager.initConfig:openId=%s,configStr=%s,isTransferNewInstall=%s",
            AuthService.getInstance().getOpenId(),
            config, true);
        MsgTransferConfigEntry msgTransferConfig = null;
        if (!TextUtils.isEmpty(config)) {
            try {
                msgTransferConfig = new Gson().fromJson(config, MsgTransferConfigEntry.class);
            } catch (Exception e) {
                //出现异常就是用默认的
                TransferErrorReporter.report(null, 201200002, "config from json fail",
                    24104, e);
            }
        }

        // Covers both an empty config and a failed parse.
        if (msgTransferConfig == null) {
            msgTransferConfig = new DefaultTransferConfig();
        }
        // Uses the openId field set by reset(), not a fresh lookup.
        TransferContext context = new TransferContext(openId, msgTransferConfig);
        context.oldDbName = DbNameProvider.getDbName(false); //老数据库名
        context.newDbName = DbNameProvider.getDbName(true); //新数据库名

        // A new install has no old data, so transfer and pre-transfer are marked finished right
        // away.
        if (isNewInstall && msgTransferConfig.isEnable()) {
            context.markTransferFinish();
            context.markPreTransferFinish();
            context.markNewInstall();
            context.markFinishTime();
            TransferStatistics.recordRuntime(context, 0, 1);
            TransferLogger.log("[TransferService]", "checkAndMarkNewInstallTransfer: mark finish,dbName=%s",
                context.oldDbName);
            isNewInstall = true;
        } else {
            //老用户需要去判断是否转库
            isNewInstall = context.checkNewInstall();
        }

        TransferLogger.log("[TransferService]", StringUtils.getAppendString("initConfig, isEnable = ",
            context.config.isEnable(), ",isNewInstall=", isNewInstall, ", msgTransferConfig = ", msgTransferConfig));
        return context;
    }

    public synchronized boolean isTransferEnabled() {
        long newOpenId = AuthService.getInstance().getOpenId();
        boolean isTransferEnabled = false;
        // A context loaded on a cache miss is not stored in managers, so every miss reloads the
        // config.
        TransferContext context = managers.get(newOpenId);
        if (context == null) {
            context = loadTransferContext();
        }

        if (context != null) {
            isTransferEnabled = context.config.isEnable();
        }

        return isTransferEnabled;
    }

    public synchronized boolean isTransferReady() {
        long newOpenId = AuthService.getInstance().getOpenId();
        boolean isTransferReady = false;
        TransferContext context = managers.get(newOpenId);
        if (context == null) {
            context = loadTransferContext();
        }

        if (context != null) { //config
            boolean isEnable = context.isReady();
            isTransferReady = isEnable;
        }

        return isTransferReady;
    }

    public synchronized boolean isTransferPending() {
        long newOpenId = AuthService.getInstance().getOpenId();
        boolean isTransferPending = false;
        TransferContext context = managers.get(newOpenId);
        if (context == null) {
            context = loadTransferContext();
        }

        if (context != null) { //config
            boolean isEnable = context.isReady();
            boolean isFinish = context.isTransferFinish();
            // Pending means ready but not yet finished.
            isTransferPending = isEnable && !isFinish;
        }

        return isTransferPending;
    }

    public synchronized boolean isNeedPreTransfer() {
        // Pre-transfer is skipped while a tooLong2 sync is in progress. Each skipped call is
        // recorded.
        if (tooLong2Processing) {
            TransferLogger.log("[TransferService]", "[MessageMultiDBManager]isNeedPreTransfer:mIsTooLong2Processing=true");
            TransferStatistics.recordEvent(-1, null, 0L, 0L, "tooLong2Processing",
                -1, true);
            return false;
        }

        long newOpenId = AuthService.getInstance().getOpenId();
        boolean ret = false;
        TransferContext context = managers.get(newOpenId);
        if (context == null) {
            context = loadTransferContext();
        }

        if (context != null) {
            ret = context.isNeedPreTransfer();
            TransferLogger.log("[TransferService]", "[MessageMultiDBManager]isNeedPreTransfer:ret=%s,openId=%s", ret, newOpenId);
        } else {
            TransferLogger.log("[TransferService]", "[MessageMultiDBManager]isNeedPreTransfer:config=null");
        }
        return ret;
    }

    @Override
    public void onEnterBackground() {
        TransferStateMachine machine = stateMachine;
        if (machine == null) {
            return;
        }
        machine.onEnterBackground();
    }

    @Override
    public void onEnterForeground() {
        TransferStateMachine machine = stateMachine;
        if (machine == null) {
            return;
        }
        machine.onEnterForeground();
    }

    public static void saveConfig(String config) {
        ConfigStore2.saveConfig(config);
    }

    public interface ITransferListener {
        void onPreTransferProgress(int progress);
        void onPreTransferSuccess();
        void onPreTransferFail();
    }

    /**
     * Forwards callbacks to the UI thread. The weak reference lets the UI listener be collected,
     * after which callbacks are dropped.
     */
    public static final class UiTransferListener implements ITransferListener {

        public WeakReference<ITransferListener> listenerRef = new WeakReference<ITransferListener>(null);

        UiTransferListener() {
        }

        @Override
        public final void onPreTransferSuccess() {
            // Read once, so the posted Runnable holds a strong reference to the listener that was
            // alive at dispatch.
            final ITransferListener listener = listenerRef.get();
            if (listener == null) {
                return;
            }
            CallbackUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onPreTransferSuccess();
                }
            });
        }

        @Override
        public final void onPreTransferFail() {
            final ITransferListener listener = listenerRef.get();
            if (listener == null) {
                return;
            }
            CallbackUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onPreTransferFail();
                }
            });
        }

        @Override
        public final void onPreTransferProgress(final int progress) {
            final ITransferListener listener = listenerRef.get();
            if (listener == null) {
                return;
            }
            CallbackUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onPreTransferProgress(progress);
                }
            });
        }
    }

    public static interface AlarmCallback {
        public void robotAlarm(Map<String, String> alarmMap);
    }

    /**
     * Static and not volatile. Set it before it is read on other threads.
     */
    private static AlarmCallback alarmCallback = null;

    public static void setAlarmCallback(AlarmCallback alarmCallback) {
        MessageMultiDBManager.alarmCallback = alarmCallback;
    }

    public static AlarmCallback getAlarmCallback() {
        return alarmCallback;
    }
}
