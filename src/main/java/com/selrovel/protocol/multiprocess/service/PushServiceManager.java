/*
 * Runs the push process as a separate bound service when multi-process mode is on, and falls back
 * to single-process mode when that fails. `init2` gives the manager one of two roles. In the push
 * role it builds the callback stub and a `ProcessAgent`. In the other role it only sets up the
 * local agent. `checkPushAlive` posts one retrying task on the cache executor, and that task calls
 * `bindPushService`. The `ServiceConnection` callbacks then hand the `ICoreService` to
 * `pushAgent`, register callbacks and link a death recipient. If the service is still not ready
 * after two bind attempts, `resetOnMainThread` posts `resetLwp`, which rebuilds LWP in
 * single-process mode and replays the saved subscriptions. The flags `startPending`,
 * `downgrading`, `connected`, `bound` and `bindFailCount` are shared by the executor thread,
 * binder callbacks and the main thread.
 */
package com.selrovel.protocol.multiprocess.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.selrovel.protocol.ResetListener;
import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.android.NetworkListener;
import com.selrovel.protocol.android.Receive;
import com.selrovel.protocol.android.agent.Agent;
import com.selrovel.protocol.android.log.StatisticsWorker;
import com.selrovel.protocol.android.log.TraceLogger;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response;
import com.selrovel.protocol.ipc.IPCCallbackManager;
import com.selrovel.protocol.ipc.IPCShareProxy;
import com.selrovel.protocol.multiprocess.ICoreService;
import com.selrovel.protocol.multiprocess.ProcessAgent;
import com.selrovel.protocol.multiprocess.IpcExtensionProvider;
import com.selrovel.protocol.multiprocess.ServiceCallbackStub;
import com.selrovel.protocol.multiprocess.ProviderCallback;
import com.selrovel.protocol.multiprocess.MultiProcessUtils;
import com.selrovel.protocol.multiprocess.provider.MainInfoProvider;
import com.selrovel.protocol.multiprocess.provider.PushInfoProvider;
import com.selrovel.protocol.push.PushDispatch;
import com.selrovel.protocol.thread.IOExecutor;

import java.util.List;
import java.util.Map;

/**
 * 管理Push进程服务, 仅针对多进程模式有效
 */
public class PushServiceManager {

    /**
     * Created lazily by `getInstance` with double-checked locking; `volatile` makes sure other
     * threads see a fully constructed instance.
     */
    private static volatile PushServiceManager instance;

    /**
     * Holds the application context taken in the constructor, so the singleton never keeps a
     * shorter-lived context alive.
     */
    private Context context;

    /**
     * Exists only in the push role (built in `init2`). It is passed to
     * `registerCallback`/`removeCallback`, then released and nulled by `resetState`.
     */
    private ServiceCallbackStub callbackStub;

    /**
     * Registered together with `callbackStub`. Unlike most state, `resetState` does not clear it.
     */
    private IpcExtensionProvider pushCallback;

    private ProviderCallback processCallback;

    private ServiceConnection serviceConnection;

    private IBinder.DeathRecipient deathRecipient;

    /**
     * Exists only in the push role. It receives the `ICoreService` on connect and null on
     * disconnect.
     */
    private ProcessAgent pushAgent;

    /**
     * A main-looper handler created on first use by `resetOnMainThread` and dropped by
     * `resetState`.
     */
    private Handler handler;

    /**
     * Goes true in `onServiceConnected` and false on binder death or reset. It is one of the three
     * conditions checked by `isServiceReady`.
     */
    private volatile boolean connected;

    /**
     * Makes `init2` do its setup only on the first call.
     */
    private boolean started = false;

    //多进程已经降级到单进程模式
    private volatile boolean downgrading = false;

    /**
     * Callback registration id, also passed to `isProcessMatch`. Asynchronous and re-registration
     * paths keep only positive ids; a zero or negative id leaves the previous value.
     */
    private volatile int registerId = 0;

    /**
     * Counts bind attempts made by the check task. Reaching 2 without a ready service takes the
     * failure path. It is reset to 0 on connect or when a check cycle ends.
     */
    private volatile int bindFailCount = 0;

    /**
     * True while a check task is scheduled, so `checkPushAlive` never queues a second one. It is
     * cleared on connect, at the end of a cycle, or by `resetState`.
     */
    private volatile boolean startPending = false;

    private volatile boolean bound;

    /**
     * Set from `elapsedRealtime` just before each bind. Both the bind-success and bind-failure
     * durations are measured from it.
     */
    private volatile long bindStartTime = 0L;

    /**
     * 从主进程获取进程ID信息
     */
    private int getMainPid() {
        // Asks the main process's provider for its pid through `ContentResolver.call`, passing
        // this pid and the app uid extras, and reads "m_pid". It returns -1 when there is no
        // context or bundle, the value is missing or not a number (`parseInt(null)` also throws
        // `NumberFormatException`), or the call throws.
        try {
            if (context != null) {
                Bundle bundle = context.getContentResolver().call(
                        MainInfoProvider.CONTENT_URI, "get_pid", String.valueOf(android
                                .os.Process.myPid()), MultiProcessUtils
                                .attachAppUid(context, null));
                if (bundle != null) {
                    try {
                        return Integer.parseInt(bundle.getString("m_pid"));
                    } catch (NumberFormatException ignore) {
                    }
                }
            }
        } catch (Exception e) {
            TraceLogger.e("Get main pid exp");
        }

        return -1;
    }

    /**
     * 从Push进程获取进程ID信息
     */
    private int getPushPid() {
        // Mirrors `getMainPid` against `PushInfoProvider`, reading "p_pid". It catches `Throwable`
        // rather than `Exception`, and returns -1 in the same cases.
        try {
            if (context != null) {
                Bundle bundle = context.getContentResolver().call(
                        PushInfoProvider.CONTENT_URI, "get_pid", String.valueOf(android
                                .os.Process.myPid()), MultiProcessUtils
                        .attachAppUid(context, null));
                if (bundle != null) {
                    try {
                        return Integer.parseInt(bundle.getString("p_pid"));
                    } catch (NumberFormatException ignore) {
                    }
                }
            }
        } catch (Throwable t) {
            TraceLogger.e("Get push pid exp");
        }

        return -1;
    }

    /**
     * Push进程是否成功绑定
     */
    private boolean isServiceReady() {
        // All three must hold. For example, after `onServiceDisconnected` `bound` is false, so
        // this returns false even while `connected` is still true.
        return isPushAvailable() && connected && bound;
    }

    /**
     * 检测到Push进程已异常退出
     */
    private void onPushServiceDied() {
        // Runs on the binder thread when the push process dies. `connected` is cleared first so
        // that `checkPushAlive` sees the service as not ready and can schedule a rebind.
        TraceLogger.i("Push core service died");

        connected = false;

        checkPushAlive(false);

        try {
            if (pushAgent != null && pushAgent.getCoreService() != null) {
                IBinder binder = pushAgent.getCoreService().asBinder();
                if (binder  != null) {
                    // Unlinks the old binder so the stale recipient no longer fires. Errors here
                    // are only logged.
                    binder.unlinkToDeath(deathRecipient, 0);
                }
            }
        } catch (Exception ex) {
            TraceLogger.e("unlinke to death exp ", ex);
        }
    }

    /**
     * 清除保存的状态信息, 释放内存
     */
    private void resetState() {
        // Releases binder-side state so the next bind builds new connection objects. `context`,
        // `pushCallback`, `registerId` and `bindFailCount` are left unchanged.
        if (callbackStub != null) {
            callbackStub.release();
            callbackStub = null;
        }

        processCallback = null;
        pushAgent = null;
        bound = false;
        connected = false;
        startPending = false;
        deathRecipient = null;
        serviceConnection = null;
        handler = null;
    }

    /**
     * 启动并绑定push进程
     */
    private synchronized void bindPushService() {
        // Synchronized so concurrent check tasks cannot both create connection objects or bind
        // twice. It skips only when both `connected` and `bound` are true; a half-dropped link,
        // such as after a disconnect, rebinds.
        if (context == null || (connected && bound)) {
            return;
        }
        if (deathRecipient == null) {
            deathRecipient = () -> onPushServiceDied();
        }

        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    TraceLogger.i("Service connected %s", componentName);

                    // Once single mode is set, late callbacks are ignored so they cannot mark the
                    // push link as live again.
                    if (MultiProcessUtils.isSingleModeSet()) {
                        TraceLogger.i("Single mode service connected return");
                        return;
                    }

                    long elapsed = SystemClock
                            .elapsedRealtime() - bindStartTime;

                    // A negative or zero elapsed time is reported as 0.
                    StatisticsWorker.commitPushProcessBindSuccess(elapsed <= 0 ? 0 : elapsed);

                    MultiProcessUtils.clearResetRecord();

                    // These are set before registering. A registration failure below is only
                    // printed, so the link still counts as connected.
                    connected = true;
                    bound = true;

                    try {
                        ICoreService coreService = ICoreService.CoreServiceStub.asInterface(iBinder);
                        // There are two registration paths. With the ANR option off, registration
                        // runs synchronously here, even when `pushAgent` is null, and the returned
                        // id is stored. With it on, `pushAgent` registers and reports the id
                        // through `RegisterIdCallback`.
                        if (!IPCShareProxy.isRegisterCallbacksAnrOpt()) {
                            registerId = coreService.registerCallback(callbackStub, pushCallback);
                            if (pushAgent != null) {
                                pushAgent.setCoreService(coreService);
                            }
                        } else {
                            if (pushAgent != null) {
                                pushAgent.setCoreService(coreService, new RegisterIdCallback() {
                                    @Override
                                    public void onRegistered(int id) {
                                        if (id > 0) {
                                            registerId = id;
                                        }
                                    }
                                });
                            }
                        }

                        // Inside the same try as registration, so an exception above skips linking
                        // the death recipient.
                        iBinder.linkToDeath(deathRecipient, 0);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    // Cleared whatever the registration outcome, which ends any pending check
                    // cycle.
                    startPending = false;

                    //检测到服务正常连接上后，重置失败的次数避免循环重启
                    bindFailCount = 0;
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    TraceLogger.i("Service disconnected %s", componentName);

                    if (MultiProcessUtils.isSingleModeSet()) {
                        TraceLogger.i("Single mode service disconnected return");
                        return;
                    }

                    if (pushAgent != null) {
                        // Drops the stale service. `connected` stays true, so readiness fails
                        // through `bound` alone.
                        pushAgent.setCoreService(null);
                    }

                    bound = false;

                    // Schedules a rebind unless a check is already pending or a downgrade is
                    // running.
                    checkPushAlive(false);
                }
            };
        }

        try {
            // Recorded before binding so the success or failure timing covers the whole bind.
            bindStartTime = SystemClock
                    .elapsedRealtime();
            Intent intent = new Intent(context, PushCoreService.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("start-mode", "mode-immediate");
            intent.putExtra("m_pid", android.os.Process.myPid());

            // `BIND_AUTO_CREATE` creates the service if needed, and `BIND_WAIVE_PRIORITY` keeps
            // this binding from raising the push process's priority.
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE
                    | Context.BIND_WAIVE_PRIORITY);

            // The service is also started, not just bound, so it keeps running if the binding goes
            // away.
            context.startService(intent);

            TraceLogger.i("Start and bind push");

        } catch (Exception e) {
            // Only logged here; the check task still counts this as an attempt.
            TraceLogger.e("Start push service exp：" + e.getMessage());
        }
    }

    /**
     * 启动主进程服务
     */
    private void startMainService() {
        if (context == null) {
            return;
        }

        try {
            context.startService(new Intent(context, MainLwpService.class));

            TraceLogger.i("Start main");
        } catch (Exception e) {
            TraceLogger.e("Start main service " + e.getMessage());
        }
    }

    public void keepPushAlive() {
        // A silent check: the push pid is not logged.
        checkPushAlive(true);
    }

    public void downgradeToSingleMode() {
        TraceLogger.i("Downgrade into single mode from remote");
        // `invalid`=true counts an IPC failure and downgrades without first checking whether the
        // service is ready.
        resetOnMainThread(true);
    }

    public void startMainProcess() {
        // In single mode it destroys the child process instead of starting anything.
        if (MultiProcessUtils.isSingleModeSet()) {
            TraceLogger.i("Now single mode and exit");
            MultiProcessUtils.destroyChildProcess();
            return;
        }

        // Starts `MainLwpService` and logs the main pid on the cache executor. Nothing happens
        // when there is no executor.
        if (IPCShareProxy.getCacheExecutor() != null) {
            IPCShareProxy.getCacheExecutor().post(new IOExecutor.Task("main-start") {
                @Override
                public void run() {
                    startMainService();
                    TraceLogger.i("Main process pid %d", getMainPid());
                }
            });
        }
    }

    public void refreshPushRegistration() {
        if (MultiProcessUtils.isSingleModeSet()) {
            TraceLogger.w("No start push in single process mode");
            return;
        }

        // A service that is not ready gets a rebind check instead of re-registration.
        if (!isServiceReady()) {
            checkPushAlive(false);
            return;
        }

        if (IPCShareProxy.isRegisterCallbacksAnrOpt()) {
            if (pushAgent != null) {
                // Only a positive id replaces `registerId`.
                int id = pushAgent.reregisterCallbacks();
                if (id > 0) {
                    registerId = id;
                }
            }
            return;
        }

        if (pushAgent == null || pushAgent.getCoreService() == null) {
            return;
        }

        ICoreService coreService = pushAgent.getCoreService();

        try {
            // Removing first keeps the pair from being registered twice. This path discards the
            // new id, so `registerId` keeps its old value.
            coreService.removeCallback(callbackStub, pushCallback);
            coreService.registerCallback(callbackStub, pushCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The context is used only on the first call.
     */
    public static PushServiceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushServiceManager.class) {
                if (instance == null) {
                    instance = new PushServiceManager(context);
                }
            }
        }

        return instance;
    }

    public boolean isPushAvailable() {
        return MultiProcessUtils.isProcessMatch(context, "push", registerId);
    }

    private void resetLwp(boolean invalid) {
        // `invalid`=true always downgrades. `invalid`=false aborts if the service became ready
        // while the reset was queued, and clears `downgrading`.
        if (invalid) {
            //记录通信异常
            MultiProcessUtils.increaseIpcInvalidCount();
        } else {
            if (isServiceReady()) {
                downgrading = false;
                TraceLogger.i("Push service bind and exit reset");
                return;
            }
            //记录在非IPC异常的导致降级的请求
            MultiProcessUtils.increaseResetCount();
        }

        // Set before teardown so connection callbacks arriving meanwhile take their single-mode
        // early returns.
        MultiProcessUtils.setSingleMode(true);

        // `reportEvent` still needs `isPushAvailable`, so "destroy" is sent only while
        // `registerId` matches a push process.
        reportEvent("destroy");

        // Read before `LWP.destroy` and replayed after `LWP.initialize`, so existing subscribers
        // carry over into single-process mode.
        Map<String, Receive<Request, Response>> pathHandlers = IPCShareProxy.getRegisterPathHandlers();
        List<NetworkListener> networkListeners = IPCShareProxy.getRegisterNetworkListeners();
        List<ResetListener> resetListeners = IPCShareProxy.getRegisterResetListeners();

        LWP.destroy();

        resetState();

        //重新初始化LWP
        LWP.initialize(context);

        //重新注册已经订阅的通道
        if (pathHandlers != null) {
            for (Map.Entry<String, Receive<Request, Response>> entry: pathHandlers.entrySet()) {
                if (entry != null) {
                    LWP.subscribe(entry.getKey(), entry.getValue());
                }
            }
        }

        //重新注册已经订阅的网络状态信息
        if (networkListeners != null) {
            for (NetworkListener listener : networkListeners) {
                if (listener != null) {
                    LWP.addNetworkListener(listener);
                }
            }
        }

        //重新注册重置状态监听
        if (resetListeners != null) {
            // Reset listeners are re-added through `addLogoutListener`; null entries are skipped
            // here as in the other loops.
            for (ResetListener listener: resetListeners) {
                if (listener != null) {
                    LWP.addLogoutListener(listener);
                }
            }
        }

        downgrading = false;
    }

    /**
     * 降级的动作切换到主线程执行，减少降级中发生消息回调
     * @param invalid
     */
    private void resetOnMainThread(boolean invalid) {
        // Set right away on the caller's thread so `checkPushAlive` stops scheduling before the
        // posted reset runs.
        downgrading = true;

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(() -> resetLwp(invalid));
    }

    /**
     * 循环检查确保Push进程保持存活
     * @param silent 避免大量的日志输出
     */
    private void checkPushAlive(final boolean silent) {
        // Returns without scheduling while a check is pending, a downgrade is in progress, the
        // service is ready, or single mode is set.
        if (startPending || downgrading || isServiceReady() || MultiProcessUtils.isSingleModeSet()) {
            TraceLogger.i("push-start return %b, %b", startPending, downgrading);
            return;
        }
        if (IPCShareProxy.getCacheExecutor() == null) {
            return;
        }
        // Set before posting so callers arriving concurrently see a check already queued.
        startPending = true;
        IPCShareProxy.getCacheExecutor().post(new IOExecutor.Task("push-start") {
            @Override
            public void run() {
                try {
                    // Trace: the first run binds and count becomes 1, and the task reposts itself
                    // after 5 s. The second run binds again and count becomes 2. The third run, if
                    // still not ready, takes the else branch and reports the bind failure.
                    if (!isServiceReady() && bindFailCount < 2) {
                        bindPushService();

                        if (!silent) {
                            TraceLogger.i("Push process pid %d", getPushPid());
                        }

                        //发现异常终止检测过程
                        if (!downgrading && !MultiProcessUtils.isSingleModeSet()) {
                            //连续重试两次启动，如果仍旧启动失败，降级为单进程模式
                            bindFailCount ++;

                            // The same task object is re-posted with a 5000 ms delay. It is not
                            // re-posted when a downgrade or single mode was set meanwhile.
                            setDelay(5000L);
                            if (IPCShareProxy.getCacheExecutor() != null) {
                                TraceLogger.i("Process alive check delay %d", 5000L);
                                IPCShareProxy.getCacheExecutor().post(this);
                            }
                        }
                    } else {
                        if (!isServiceReady() && bindFailCount >= 2) {
                            long elapsed = SystemClock
                                    .elapsedRealtime() - bindStartTime;

                            StatisticsWorker.commitPushProcessBindFail(elapsed <= 0 ? 0 : elapsed);

                            // Downgrades only when `IPCShareProxy.isRelease()` is true; otherwise
                            // only the failure statistic is recorded.
                            if (IPCShareProxy.isRelease()) {
                                TraceLogger.i("Lwp downgrade into single-process mode");
                                resetOnMainThread(false);
                            }
                        }
                        // Ends the cycle, so a later check starts again from zero attempts.
                        startPending = false;
                        bindFailCount = 0;
                    }
                } catch (Exception e) {
                    TraceLogger.e("Start push service exp ", e);
                }
            }
        });
    }

    /**
     *
     * @param isPushProcess 是否为Push进程
     */
    public void init2(boolean isPushProcess) {
        // The push role builds `callbackStub`, `pushCallback` and a `ProcessAgent` wrapping the
        // local agent. It then installs that agent for LWP and `PushDispatch` and serves
        // `PushInfoProvider`. The other role sets up `IPCCallbackManager`, uses the local agent
        // directly and serves `MainInfoProvider`.
        if (started) {
            return;
        }

        started = true;

        processCallback = new ProviderCallback(context);

        Agent localAgent = IPCShareProxy.createLocalAgent();

        if (isPushProcess) {
            callbackStub = new ServiceCallbackStub(this);
            pushCallback = new IpcExtensionProvider();
            pushAgent = new ProcessAgent(context);
            pushAgent.init(callbackStub, pushCallback, processCallback, localAgent);

            // Clears single mode, which would otherwise make the connection callbacks and checks
            // return early.
            MultiProcessUtils.setSingleMode(false);
            IPCShareProxy.setLwpAgent(pushAgent);
            PushDispatch.setAgent(pushAgent);

            //Push进程提供服务
            PushInfoProvider.init(context);
        } else {
            IPCCallbackManager.getInstance().init(context, true);
            IPCCallbackManager.getInstance().setProcessCallback(processCallback);

            IPCShareProxy.setLwpAgent(localAgent);

            //主进程提供服务
           MainInfoProvider.init(context);
        }

        TraceLogger.i("init over " + isPushProcess);
    }

    public ServiceCallbackStub getCallbackStub() {
        return callbackStub;
    }

    /**
     * 上报指定的动作
     * @param action
     */
    public void reportEvent(String action) {
        // Dropped when there is no context, the action is empty, or the push process is not
        // available.
        if (context == null || TextUtils.isEmpty(action) || !isPushAvailable()) {
            return;
        }

        MultiProcessUtils.sendIpcCall(context, action);
    }

    private PushServiceManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Used on the asynchronous registration path to hand back the registration id.
     */
    public interface RegisterIdCallback {
        void onRegistered(int id);
    }
}
