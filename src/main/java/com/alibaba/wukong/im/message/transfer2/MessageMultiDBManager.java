/*
 * Keeps one process-wide manager that tracks the signed-in account and builds a TransferContext
 * for it from stored JSON config. It runs a TransferStateMachine for that context on a dedicated
 * HandlerThread. reset() is the entry point: it runs from the constructor, and running it after
 * the account changes replaces the machine and caches the new context in managers under the
 * openId. Sync callbacks set flags that the query methods and the pre-transfer state read, and app
 * lifecycle events are forwarded to the machine. Four remote commands diagnose, mark gaps, clear
 * transfer progress or reset the pre-transfer failure counter.
 */
package com.alibaba.wukong.im.message.transfer2;

import android.os.HandlerThread;
import android.text.TextUtils;

import com.alibaba.bee.DBManager;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.APPStateListener;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.WKManager;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.message.MessageImpl;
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

import unnamed.MsgTransferConfigStore;
import unnamed.DbNameProvider;
import unnamed.DefaultTransferConfig;
import unnamed.IMContext;
import unnamed.NumberParser;
import unnamed.ThreadPools;
import unnamed.TransferContext;
import unnamed.TransferDiagnosis;
import unnamed.TransferErrorReporter;
import unnamed.TransferLogger;
import unnamed.TransferStateMachine;
import unnamed.TransferStatistics;
import unnamed.TransferTextUtils;
import unnamed.WkCommand;
import unnamed.WkCommandHandler;

/**
 * 支持所有数据库管理
 */
public final class MessageMultiDBManager implements APPStateListener, WKSyncStatusListener {

    //openId --> TransferContext
    public ConcurrentHashMap<Long, TransferContext> managers = new ConcurrentHashMap<>();

    /**
     * Created on the first reset with a non-zero openId and reused for every later account. Its
     * looper drives each new state machine.
     */
    private HandlerThread dbThread;
    /**
     * The openId that reset last handled. 0 means no account, and an equal value makes reset
     * return at once.
     */
    private long openId = 0;

    /**
     * Replaced or nulled on every account change, so readers copy it to a local before use.
     */
    public TransferStateMachine stateMachine;
    /**
     * Set true on sync receive and false once the push is processed. It is volatile so writes from
     * the sync callbacks are visible to other threads without locking.
     */
    public volatile boolean syncing = false;
    /**
     * Mirrors isTooLong2 of the sync push being processed. While it is true, isNeedPreTransfer
     * answers false.
     */
    private volatile boolean tooLong2Processing = false;
    /**
     * One forwarder handed to every state machine. UI code sets its weak listenerRef.
     */
    public UiTransferListener transferListener = new UiTransferListener();

    /**
     * reset() runs before the listener and command registrations, so for a signed-in account the
     * first state machine exists before any sync, lifecycle event or command reaches this object.
     */
    private MessageMultiDBManager() {
        reset();
        WKManager.registerListener(this);
        WkCommandHandler.register(new DiagnoseCommandHandler(this, "msg_transfer_diagnose"));
        WkCommandHandler.register(new MarkGapCommandHandler(this, "msg_transfer_mark_gap"));
        WkCommandHandler.register(new ResetTransferCommandHandler(this, "msg_transfer_reset"));
        WkCommandHandler.register(new ResetPreTransferFailedCommandHandler(this, "msg_transfer_reset_pre_failed"));
    }

    @Override
    public void onSyncReceive(SyncPushObject obj) {
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            TransferLogger.log("[TransferService]", "MessageMultiDBManager.onSyncReceive:hasMore=%s,isReconnect=%s,isTooLong2=%s",
                obj.hasMore, obj.isReconnect, obj.isTooLong2);

        }
        // Marks a sync in progress before the state check, so both flags are set even if the check
        // below throws.
        syncing = true;
        this.tooLong2Processing = obj.isTooLong2;
        try {
            TransferStateMachine machine = this.stateMachine;
            if (machine != null) {
                IState currentState = machine.stateHolder.currentState;
                // Compares by getValue(), where PRE_TRANSFER is 6. A sync that arrives during
                // pre-transfer flags it for another attempt.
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
        // Clears both flags once the push is handled; the next receive sets them again.
        syncing = false;
        this.tooLong2Processing = false;
    }

    public static MessageMultiDBManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Holder idiom: the instance, and with it the constructor's reset and registrations, is
     * created on the first getInstance call. JVM class initialization makes that happen exactly
     * once.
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
     * Synchronized with the query methods so the context and the machine are swapped as a unit.
     * Example: switching from openId 100 to 200 stops the worker of the 100 machine, then loads
     * and caches a context for 200 and builds a fresh machine. A second call while the openId is
     * still 200 returns at once.
     */
    public synchronized void reset() {
        long newOpenId = AuthService.getInstance().getOpenId();
        if (this.openId == newOpenId) {
            return;
        }
        this.openId = newOpenId;

        if (stateMachine != null) {
            // Stops the previous account's worker before the machine is dropped, so it no longer
            // runs against that account's context.
            stateMachine.worker.stop();
        }

        stateMachine = null;

        // 0 means no signed-in account. The machine stays null, so lifecycle callbacks and
        // onSyncReceive skip it.
        if (newOpenId == 0) {
            TransferLogger.log("[TransferService]", "reset openId = 0 ");
            return;
        }

        TransferLogger.log("[TransferService]", "reset");
        if (dbThread == null) {
            dbThread = new HandlerThread("MessageDbManager");
            dbThread.start();
        }

        // loadTransferContext builds the context from this.openId, so it must run after that field
        // is updated above.
        TransferContext context = loadTransferContext();
        managers.put(newOpenId, context);

        stateMachine = new TransferStateMachine(dbThread.getLooper(), context, transferListener);
        LifecycleMonitor lifecycleMonitor = (LifecycleMonitor)Doraemon.getArtifact("LIFECYCLE");
        // Unregistering first keeps a single registration when reset runs for several accounts in
        // turn.
        lifecycleMonitor.unregisterAppStateListener(this);
        lifecycleMonitor.registerAppStateListener(this);

        // The machine only starts, at INITIALIZING, when the config enables transfer. Otherwise it
        // is built but given no transition.
        if (context.config.isEnable()) {
            stateMachine.transitionTo(BaseTransferState.State.INITIALIZING);
        }

        TransferStatistics.recordRuntime(context, 0, 0);
    }

    /**
     * Resolves the config in three steps: the primary stored key, then a second stored key. If
     * both are empty and the old database file is missing, it uses a built-in JSON that turns
     * transfer on and saves it. A parse failure is reported and, like an empty config, falls back
     * to DefaultTransferConfig.
     */
    private TransferContext loadTransferContext() {
        String config = MsgTransferConfigStore.getConfig("im_separate_db_hash_upgrade_config_android_config");
        if (TextUtils.isEmpty(config)) {
            config = MsgTransferConfigStore.getConfig("im_separate_db_hash_upgrade_config_android");
            TransferLogger.log("[TransferService]",
                StringUtils.getAppendString("ConfigUtils.getConfig empty,return cache:", config));
        }

        boolean isNewInstall = false;
        if (TextUtils.isEmpty(config)) {
            //需要判断是否是新用户：旧数据库不存在时使用新安装的默认配置
            String oldDbName = DbNameProvider.getDbName(false);
            boolean dbNotExist = false;
            // An empty old database name leaves dbNotExist false, so such a user is not treated as
            // a new install.
            if (!TextUtils.isEmpty(oldDbName)) {
                File databasePath = Doraemon.getContext().getDatabasePath(oldDbName);
                // A new install is assumed only when the path resolves and the file is absent.
                dbNotExist = databasePath != null && !databasePath.exists();
            }
            if (dbNotExist) {
                isNewInstall = true;
                config = "{\"isEnable\":true,\"version\":10,\"isRemoveOldDb\":true,\"maxTransferMsgCnt\":10010000,\"lazyTransferTables\":[\"tb_group_nick\"],\"lazyTransferLimit\":500,\"transferNewInstall\":true,\"enableTransferFromTop\":true,\"resetCursorWhenError\":true}";
                MsgTransferConfigStore.saveConfig(config);
            }
            TransferLogger.log("[TransferService]", "IMDbUtils.checkDbNoExist: checkNoExist=%s", dbNotExist);
        }
        TransferLogger.log("[TransferService]", "MessageMultiDBManager.initConfig:openId=%s,configStr=%s,isTransferNewInstall=%s",
            AuthService.getInstance().getOpenId(),
            config, true);
        MsgTransferConfigEntry msgTransferConfig = null;
        if (!TextUtils.isEmpty(config)) {
            try {
                // Gson fills the fields whose names match the JSON keys.
                msgTransferConfig = new Gson().fromJson(config, MsgTransferConfigEntry.class);
            } catch (Exception e) {
                //出现异常就是用默认的
                TransferErrorReporter.report(null, 201200002, "config from json fail",
                    24104, e);
            }
        }

        if (msgTransferConfig == null) {
            msgTransferConfig = new DefaultTransferConfig();
        }
        // Built for the openId field, not for the openId AuthService reports at this moment.
        TransferContext context = new TransferContext(openId, msgTransferConfig);
        context.oldDbName = DbNameProvider.getDbName(false); //老数据库名
        context.newDbName = DbNameProvider.getDbName(true); //新数据库名

        // With no old database there is nothing to move, so every finish marker is written at
        // once. Runtime statistics are recorded with 1 where reset passes 0.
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

    /**
     * Uses the cached context for the current openId. Without one, it loads a fresh context on
     * each call and does not cache it; that load can also save the built-in new-install config.
     */
    public synchronized boolean isTransferEnabled() {
        long newOpenId = AuthService.getInstance().getOpenId();
        boolean isTransferEnabled = false;
        TransferContext context = managers.get(newOpenId);
        if (context == null) {
            context = loadTransferContext();
        }

        if (context != null) {
            isTransferEnabled = context.config.isEnable();
        }

        return isTransferEnabled;
    }

    /**
     * Uses the same lookup as isTransferEnabled and returns context.isReady().
     */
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

    /**
     * Pending means ready but not finished. Ready true with finish false gives true; ready false
     * gives false whatever finish is.
     */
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
            isTransferPending = isEnable && !isFinish;
        }

        return isTransferPending;
    }

    /**
     * tooLong2Processing is checked first so no pre-transfer is requested while such a sync is
     * under way. That case is logged and recorded as a statistics event before returning false.
     */
    public synchronized boolean isNeedPreTransfer() {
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
        // Copying to a local guards against reset nulling stateMachine between the check and the
        // call; onEnterForeground does the same.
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

    /**
     * Stores the raw JSON. It takes effect on the next loadTransferContext call, so a cached
     * context keeps its config until reset switches account.
     */
    public static void saveConfig(String config) {
        MsgTransferConfigStore.saveConfig(config);
    }

    public interface ITransferListener {
        void onPreTransferProgress(int progress);
        void onPreTransferSuccess();
        void onPreTransferFail();
    }

    /**
     * Posts each callback to the UI thread through CallbackUtils. The target is held weakly so it
     * does not keep the UI object alive; once it is collected, callbacks are dropped.
     */
    public static final class UiTransferListener implements ITransferListener {

        public WeakReference<ITransferListener> listenerRef = new WeakReference<ITransferListener>(null);

        UiTransferListener() {
        }

        @Override
        public final void onPreTransferSuccess() {
            // Taking a strong local before posting keeps the target alive until the posted
            // Runnable runs.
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
     * A process-wide hook that stays null until setAlarmCallback is called.
     */
    private static AlarmCallback alarmCallback = null;

    public static void setAlarmCallback(AlarmCallback alarmCallback) {
        MessageMultiDBManager.alarmCallback = alarmCallback;
    }

    public static AlarmCallback getAlarmCallback() {
        return alarmCallback;
    }

    // 稳定性诊断服务
    public static final class DiagnoseCommandHandler extends WkCommandHandler {
        final MessageMultiDBManager manager;

        public DiagnoseCommandHandler(final MessageMultiDBManager manager, final String cmd) {
            super(cmd);

            this.manager = manager;
        }

        /**
         * Parses params as JSON and reads size with 50 passed to NumberParser as its default. The
         * diagnosis runs on the shared executor, and only if the context cached for the openId
         * current at run time enables diagnosis. A parse error is logged and the command is
         * dropped.
         */
        @Override
        public void onReceived(WkCommand command) {
            if (command == null) {
                return;
            }
            TransferLogger.log("[TransferService]", StringUtils.getAppendString("receive Wk Cmd:", command.name,
                    ",params=", command.params));
            try {
                JSONObject json = JSON.parseObject(command.params);
                final String cid = json.getString("cid");
                final int size = NumberParser.parseInt(json.getString("size"), 50);
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        long openId = AuthService.getInstance().getOpenId();
                        TransferContext context = manager.managers.get(openId);
                        if (context != null) {
                            if (context.config.isEnableTransferDiagnosis()) {
                                TransferDiagnosis.diagnose(cid, size);
                            }
                        }
                    }
                };
                ThreadPools.getInstance();
                ThreadPools.getExecutor().execute(task);
            } catch (Throwable e) {
                TransferLogger.logError("[TransferService]", "MessageMultiDBManager：receive Wk Cmd error", e);
            }

        }
    }

    // 将指定消息标记为断层
    public static final class MarkGapCommandHandler extends WkCommandHandler {
        final MessageMultiDBManager manager;

        public MarkGapCommandHandler(final MessageMultiDBManager manager, final String cmd) {
            super(cmd);

            this.manager = manager;
        }

        /**
         * Requires a non-empty cid and a mid above 0. A missing mid takes the -1 default, so the
         * command is ignored.
         */
        @Override
        public void onReceived(WkCommand command) {
            if (command == null) {
                return;
            }
            TransferLogger.log("[TransferService]", StringUtils.getAppendString("receive Wk Cmd:", command.name,
                    ",params=", command.params));
            try {
                JSONObject json = JSON.parseObject(command.params);
                final String cid = json.getString("cid");
                final long mid = NumberParser.parseLong(json.getString("mid"), -1l);
                if (!TextUtils.isEmpty(cid) && mid > 0) {
                    Runnable task = new Runnable() {
                        @Override
                        public void run() {
                            MessageImpl messageImpl = IMContext.getInstance().getMsgDbManager().getMessage(cid, mid);
                            if (messageImpl != null) {
                                // OR-ing sets bits 4 and 2 while keeping the others, so a flag of
                                // 1 becomes 7. The change is persisted only through updateMessage,
                                // whose result is logged.
                                messageImpl.mFlag = messageImpl.mFlag | 4;
                                messageImpl.mFlag = messageImpl.mFlag | 2;
                                boolean ret = IMContext.getInstance().getMsgDbManager().updateMessage(cid, messageImpl);

                                TransferLogger.log("[TransferService]", "markGap:%s", ret);
                            } else {
                                TransferLogger.log("[TransferService]", "markGap:message is null");
                            }
                        }
                    };
                    ThreadPools.getInstance();
                    ThreadPools.getExecutor().execute(task);
                }
            } catch (Throwable e) {
                TransferLogger.logError("[TransferService]", "MessageMultiDBManager：receive Wk Cmd error", e);
            }

        }
    }

    // 清理转库进度表和转库标记
    public static final class ResetTransferCommandHandler extends WkCommandHandler {
        final MessageMultiDBManager manager;

        public ResetTransferCommandHandler(final MessageMultiDBManager manager, final String cmd) {
            super(cmd);

            this.manager = manager;
        }

        /**
         * Does nothing when no context is cached for the current openId. Otherwise it stops the
         * worker on the receiving thread first, so no transfer step runs while the executor drops
         * the progress table and removes the finish, count and timing keys.
         */
        @Override
        public void onReceived(WkCommand command) {
            if (command == null) {
                return;
            }
            TransferLogger.log("[TransferService]", StringUtils.getAppendString("receive Wk Cmd:", command.name,
                    ",params=", command.params));
            long openId = AuthService.getInstance().getOpenId();
            final TransferContext transferContext = manager.managers.get(openId);
            if (transferContext != null) {
                manager.stateMachine.worker.stop();
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Uses the same name as TransferProgressEntry.TABLE_NAME and targets
                            // the new database.
                            DBManager.getInstance().execRaw(transferContext.newDbName, "DROP TABLE IF EXISTS tb_transfer_progress");
                            transferContext.preferences.edit()
                                    .remove("transfer_finish")
                                    .remove("total_count")
                                    .remove("transfer_count")
                                    .remove("total_msg_cnt")
                                    .remove("transfer_msg_cnt")
                                    .remove("finish_transfer_time")
                                    .remove("transfer_times")
                                    .remove("transfer_service_cost")
                                    .remove("first_transfer_time")
                                    .apply();
                            TransferLogger.log("[TransferService]", "reset msg transfer staus");
                        } catch (Exception e) {
                            TransferLogger.logError("[TransferService]", "MessageMultiDBManager：receive Wk Cmd error", e);
                        }
                    }
                };
                ThreadPools.getInstance();
                ThreadPools.getExecutor().execute(task);

            }
        }
    }

    // 重置预转库失败次数
    public static final class ResetPreTransferFailedCommandHandler extends WkCommandHandler {
        final MessageMultiDBManager manager;

        public ResetPreTransferFailedCommandHandler(final MessageMultiDBManager manager, final String cmd) {
            super(cmd);

            this.manager = manager;
        }

        /**
         * Sets the pre-transfer failure counter to 0 in the current account's cached context.
         * Without a cached context the command is a no-op.
         */
        @Override
        public void onReceived(WkCommand command) {
            if (command == null) {
                return;
            }
            TransferLogger.log("[TransferService]", StringUtils.getAppendString("receive Wk Cmd:", command.name,
                    ",params=", command.params));
            long openId = AuthService.getInstance().getOpenId();
            final TransferContext transferContext = manager.managers.get(openId);
            if (transferContext != null) {
                transferContext.preferences.edit().putInt("pre_transfer_failed_v3", 0).apply();
            }
        }
    }
}
