/*
 * Wires an ANR monitoring library into app startup and turns what it detects into persisted
 * records, metric commits, biz error reports and alarms. run() first installs an always-open
 * switch provider and registers an info callback with the crash SDK, so every ANR can be
 * serialized to JSON and stored per process, whether or not the canary is enabled. If the remote
 * switch is on, it then builds the canary config, initializes the library and attaches listeners
 * for lost threads, barrier leaks and viability. Last it starts the looper-based recorders and
 * marks the reporter ready. The instance fields keep one-time metric registration flags and dedupe
 * sets shared across listener calls.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.dingtalk.anrcanary.base.barrier.IBarrierLeakDetectorListener;
import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;
import com.alibaba.android.dingtalk.anrcanary.base.lost.LostThreadInfo;
import com.alibaba.android.dingtalk.anrcanary.base.monitor.LooperMonitor;
import com.alibaba.android.dingtalk.anrcanary.base.stack.AnnotatedStackTraceElement;
import com.alibaba.android.dingtalk.anrcanary.base.utils.ANRCanaryException;
import com.alibaba.android.dingtalk.anrcanary.base.utils.LostThreadException;
import com.alibaba.android.dingtalk.anrcanary.base.viability.IViabilityListener;
import com.alibaba.android.dingtalk.anrcanary.base.viability.ViabilityResult;
import com.alibaba.android.dingtalk.anrcanary.base.viability.ViabilityType;
import com.alibaba.android.dingtalk.anrcanary.compat.IAbortOccurCallback;
import com.alibaba.android.dingtalk.anrcanary.compat.IFallbackCallback;
import com.alibaba.android.dingtalk.anrcanary.compat.ILibLoader;
import com.alibaba.android.dingtalk.anrcanary.confirm.ANRConfirmResult;
import com.alibaba.android.dingtalk.anrcanary.core.HistoryTaskRecorder;
import com.alibaba.android.dingtalk.anrcanary.data.ANRInfo;
import com.alibaba.android.dingtalk.anrcanary.data.MemoryState;
import com.alibaba.android.dingtalk.anrcanary.data.ReasonInfo;
import com.alibaba.android.dingtalk.anrcanary.data.ReasonType;
import com.alibaba.android.dingtalk.anrcanary.interfaces.ILostThreadDetectorListener;
import com.alibaba.android.dingtalk.anrcanary.interfaces.IMemoryStateProvider;
import com.alibaba.android.dingtalk.anrcanary.lost.DeadLoopDegree;
import com.alibaba.android.dingtalk.anrcanary.lost.LostThreadDetectType;
import com.alibaba.android.dingtalk.userbase.AccountInterface;
import com.alibaba.android.dingtalkbase.settings.ANROccurMonitorSwitch;
import com.alibaba.android.dingtalkbase.utils.SimpleEventBus;
import com.alibaba.android.rimet.alarm.AlarManager;
import com.alibaba.android.rimet.startup.statistic.ANRCanaryBizErrorModel;
import com.alibaba.android.rimet.startup.statistic.ANRStatisticModel;
import com.alibaba.android.rimet.statistic.MemoryStatisticsUtils;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.process.Process;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.doraemon.utils.AppUtil;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.uc.crashsdk.export.CrashApi;
import com.uc.crashsdk.export.LogType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Startup task run in the four processes listed by getProcesses; all listener state lives on the
 * instance, so deduplication is per task instance, not global.
 */
public class AnrCanaryInitTask extends LaunchTask {

    /**
     * Its isSwitchOpen returns true in every case, so ANROccurMonitorSwitch reports open whatever
     * the config says.
     */
    private final static class SwitchOpenProvider implements ANROccurMonitorSwitch.SwitchProvider {
        @Override
        public boolean isSwitchOpen() {
            return true;
        }
    }

    /**
     * Used as the log tag by every AvLog call made from instance code; the static helpers
     * hard-code the same string because they cannot call this method.
     */
    @Override
    public String getName() {
        return "ANRCanaryInitTask";
    }

    /**
     * 死循环上报Defend
     */
    private boolean deadLoopRegistered = false;
    /**
     * 闪退Defend
     */
    private boolean abortRegistered = false;
    /**
     * 同步屏障泄露Defend
     */
    private boolean barrierLeakRegistered = false;
    /**
     * Viability Defend
     */
    private boolean viabilityRegistered = false;
    /**
     * 死循环上报去重
     */
    private final HashSet<String> reportedLostThreads = new HashSet<>();
    /**
     * 死循环信息整理去重
     */
    private final HashSet<String> seenLostThreadKeys = new HashSet<>();

    /**
     * Steps run in a fixed order: switch provider, crash SDK callback, enable check, config and
     * init, listeners, then recorders and markReady. An early return at the CrashApi check or the
     * switch check skips every later step, including AnrReporter.markReady.
     */
    @Override
    public final void run(LaunchContext context) {
        // Set before the CrashApi check, so the provider is installed even when the crash SDK is
        // absent and the task returns early.
        ANROccurMonitorSwitch.switchProvider = new SwitchOpenProvider();

        CrashApi api = CrashApi.getInstance();
        // Without the crash SDK there is no ANR hook at all, so nothing else is set up.
        if (null == api) {
            AvLog.log("general", getName(), "ANRCanary not start, CrashApi is none");
            return;
        }
        // The callback runs when the crash SDK handles an ANR, and the string it returns is
        // attached to that report under the given prefix. The result code is only checked for
        // logging, through LogType.isForANR.
        int res = api.registerInfoCallback("ANRCanaryInfo:", 1048576, new Callable<String>() {
            @Override
            public String call() throws Exception {
                AvLog.log("general", getName(), "registerInfoCallback: anrOccur, process = " + ProcessUtils.getCurrentProcessName());
                // Read at ANR time rather than at init, so a switch change after startup decides
                // which path this ANR takes.
                final boolean isANRCanaryEnable = isAnrCanaryEnabled();

                String jsonInfo = "";
                ANRInfo anrInfo = null;
                boolean isDelayConfirm = false;
                // When the canary is off, anrInfo stays null and jsonInfo stays empty; control
                // drops to the direct path, where saveBizError returns at once and saveStatistic
                // writes an UNKNOWN-reason model.
                if (isANRCanaryEnable) {
                    final ANRCanary anrCanary = ANRCanary.getInstance();
                    // A disabled canary gets a placeholder ANRInfo with the DISABLE reason, so the
                    // headers, JSON and stores below still have an object to work on, and no
                    // capture or post task runs.
                    if (ANRCanary.disabled) {
                        anrInfo = ANRInfo.newBuilder().anrReasonInfo(ReasonInfo.DISABLE).build();
                    } else {
                        // Captures synchronously inside the callback so the info reflects the
                        // moment of the ANR; the follow-up task goes to the sub-thread handler so
                        // it does not hold up the crash SDK.
                        anrInfo = anrCanary.monitor.captureInfo();
                        Monitor.AnrPostTask anrPostTask = new Monitor.AnrPostTask(anrCanary.monitor, anrInfo);
                        ANRCanaryRuntime.getSubThreadHandler2().post(anrPostTask);
                    }

                    MemoryStatisticsUtils.FDInfo fdInfo = MemoryStatisticsUtils.getFDInfo();
                    // A missing FD info is recorded as size 0 rather than skipped.
                    int fdSize = fdInfo == null ? 0 : fdInfo.fdSize;
                    anrInfo.addHeaderInfo("fdSize", fdSize);
                    anrInfo.addHeaderInfo("uid", AppContextHolder.getInstance().accountService.getCurrentUid());
                    // Serialized after the headers are added, so the JSON returned to the crash
                    // SDK and stored as the biz error detail both carry fdSize and uid.
                    jsonInfo = CanaryUtils.toJsonString(anrInfo);
                    isDelayConfirm = isDelayAnrConfirmEnabled();
                    if (isDelayConfirm) {
                        ANRCanary.getInstance();
                        // Runs once the confirmer decides: ANR records result code 1 and sends the
                        // full report; OTHER clears this process's stored biz errors and records
                        // code 3; any other result does nothing.
                        ConfirmCallback callback = new ConfirmCallback() {
                            @Override
                            public void onConfirmFinish(ANRConfirmResult anrConfirmResult, ANRInfo anrInfo) {
                                AvLog.log("general", getName(), "onConfirmFinish, anrConfirmResult=" + anrConfirmResult);
                                switch (anrConfirmResult) {
                                    case ANR:
                                        AnrReporter.recordConfirmResult(true, 1);
                                        AnrReporter.reportAnr(Doraemon.getContext(), true, anrInfo);
                                        break;

                                    case OTHER:
                                        // Removes the whole per-process biz error set, not only
                                        // the entry saved for this ANR.
                                        clearBizError();
                                        AnrReporter.recordConfirmResult(true, 3);
                                        break;

                                    default:
                                        break;
                                }
                            }
                        };

                        // When confirm returns true, the statistic and biz error are persisted now
                        // and the final report is left to the callback. When it returns false,
                        // nothing is persisted and a statistic model is reported straight away,
                        // with the canary-enabled flag hard-wired to true.
                        if (ANRConfirmer.confirm(anrInfo, callback)) {
                            saveStatistic(anrInfo);
                            saveBizError(anrInfo, jsonInfo);
                        } else {
                            ReasonInfo reasonInfo = anrInfo.getAnrReasonInfo();
                            // Only a Boolean true counts as coming from an idle handler; a missing
                            // or non-Boolean extra gives false.
                            Object fromIdleHandler = reasonInfo.getExtra().get("fromIdleHandler");
                            boolean anrOccurSilent = anrInfo.isSilent();
                            boolean isBackground = ActivityTracker.isBackground();
                            Activity topActivity = ActivityTracker.getForegroundActivity();
                            String pageName = topActivity != null ? topActivity.getClass().getCanonicalName() : "";
                            ANRStatisticModel anrStatisticModel = new ANRStatisticModel(true, isBackground, pageName, -1,
                                    anrInfo.getAnrTime(), reasonInfo.getType(), reasonInfo.getSignature(),
                                    fromIdleHandler instanceof Boolean && (boolean) fromIdleHandler,
                                    anrOccurSilent);
                            AnrReporter.reportStatistic(anrStatisticModel);
                        }

                        // Leaving here skips the flush, sendPending and event post at the end,
                        // which run only on the direct path.
                        return jsonInfo;
                    } // else isDelayConfirm = false, realReport directly
                }

                // 本次需要真实上报，无论开关开启或关闭，或ANRCanary关闭时
                saveBizError(anrInfo, jsonInfo);

                // Runs even with a null anrInfo, in which case saveStatistic builds a model with
                // the current time and reason UNKNOWN.
                saveStatistic(anrInfo);

                // Flushes buffered reports before sending pending ones, then posts a payload-less
                // event so other modules learn an ANR occurred.
                AnrReporter.flush(Doraemon.getContext());
                AnrReporter.sendPending();

                SimpleEventBus.getDefault().postEvent("anr_occur_event", null);

                return jsonInfo;
            }
        });

        // Read again after registration; if it is off, only the ANR info callback stays active,
        // and no listeners, recorders or markReady follow.
        final boolean isANRCanarySwitchOn = isAnrCanaryEnabled();
        AvLog.log("general", getName(), "registerInfoCallback: success = "
                + LogType.isForANR(res) + ", isANRCanaryEnable = " + isANRCanarySwitchOn);
        if (!isANRCanarySwitchOn) {
            return;
        }

        // Debug and gray modes are taken from Doraemon's running mode and passed to the config;
        // both are false in any other mode.
        final boolean isDebug = Doraemon.getRunningMode() == Doraemon.MODE_DEBUG;
        final boolean isRC = Doraemon.getRunningMode() == Doraemon.MODE_GRAY;

        // Routes library logs into AvLog; the overload with a throwable also writes to logcat so
        // the stack trace is kept.
        ACLog.setLogger(new ACLog.Logger() {
            @Override
            public void log(LogLevel level, String msg) {
                AvLog.log("general", getName(), msg);
            }

            @Override
            public void log(LogLevel level, String msg, Throwable tr) {
                AvLog.log("general", getName(), msg);
                Log.e("ANRCanary", msg, tr);
            }
        });

        // Internal users always get barrier leak detection; for everyone else the remote switch
        // defaults to on but also needs the canary to be enabled.
        final boolean isEnableBarrierLeakDetect = AccountInterface.getInstance().isInternalUser()
                || (ConfigSwitchManager.getInstance().isSwitchOn("key_barrier_leak_detect_v2_enable_android", true) && isAnrCanaryEnabled());
        // Logs the effective sampling rates and feature switches so the startup configuration can
        // be checked later in the logs.
        AvLog.log("general", getName(), "isEnableBarrierLeakDetect=" + isEnableBarrierLeakDetect
                + ", lostThreadSample=" + AnrSampleConfig.getDeadLoopSample()
                + ", viabilityReportSample=" + AnrSampleConfig.getAcAbilityReportSample()
                + ", isEnableDelayAnrConfirm=" + isDelayAnrConfirmEnabled()
                + ", isFreezeRefactorEnable=" + (AccountInterface.getInstance().isInternalUser()
                    || (ConfigSwitchManager.getInstance().isSwitchOn("refactor_freeze_task_android", false) && isAnrCanaryEnabled()))
                + ", isAndroid12UnsealEnable=" + (AccountInterface.getInstance().isInternalUser()
                    || (ConfigSwitchManager.getInstance().isSwitchOn("compat_android_12_unseal_v2_enable_android", false) && isAnrCanaryEnabled()))
                + ", isFallbackCacheEnable=" + (AccountInterface.getInstance().isInternalUser()
                    || (ConfigSwitchManager.getInstance().isSwitchOn("mark_fallback_cache_enable_android", false) && isAnrCanaryEnabled())));
        // Class and method name pairs handed to the config as poll methods; each is a native entry
        // point given by fully qualified class name and method name.
        Set<PollMethod> pollMethodSet = new HashSet<>();
        pollMethodSet.add(new PollMethod("org.chromium.content.app.ContentMain", "nativeStart"));
        pollMethodSet.add(new PollMethod("com.alipay.alipaysecuritysdk.scp.bridge.ScpJNIBridge", "scpSendEvent"));
        pollMethodSet.add(new PollMethod("com.alipay.alipaysecuritysdk.scan.bridge.ScanJNIBridge", "doApkVerifyWork"));
        pollMethodSet.add(new PollMethod("com.uc.crashsdk.JNIBridge", "nativeCmd"));
        pollMethodSet.add(new PollMethod("com.alibaba.jsi.standard.js.Bridge", "nativeCmd"));
        pollMethodSet.add(new PollMethod("org.webrtc.mozi.voiceengine.WebRtcAudioRecord", "nativeDataIsRecorded"));
        ANRCanaryConfig.Builder builder = new ANRCanaryConfig.Builder();
        builder.debug = isDebug;
        builder.rc = isRC;
        builder.enableBarrierLeakDetect = isEnableBarrierLeakDetect;
        builder.pollMethods = pollMethodSet;
        // Two cases. A fix abort is committed at once as a metric and never stored; any other
        // abort with a non-empty message is added to a per-process set in preferences.
        builder.abortOccurCallback = new IAbortOccurCallback() {
            @Override
            public void onAbortOccur(final String message, boolean iFixAbort) {
                // The metric point is registered on the first fix abort only, guarded by
                // abortRegistered; every later call just commits values.
                if (iFixAbort) {
                    if (!abortRegistered) {
                        abortRegistered = true;
                        DimensionSet dimensionSet = DimensionSet.create();
                        dimensionSet.addDimension("process");
                        dimensionSet.addDimension("threadName");
                        dimensionSet.addDimension("message");
                        MeasureSet measureSet = MeasureSet.create();
                        SpmTracker.getInstance().register("dingtalk_app", "fix_abort",
                                dimensionSet, measureSet);
                    }
                    DimensionValueSet dimensionValues = DimensionValueSet.create();
                    String proc = ProcessUtils.getCurrentProcessName();
                    String threadName = Thread.currentThread().getName();
                    dimensionValues.setValue("process", proc);
                    dimensionValues.setValue("threadName", threadName);
                    dimensionValues.setValue("message", message);
                    MeasureValueSet measureValues = MeasureValueSet.create();
                    SpmTracker.getInstance().commit("dingtalk_app", "fix_abort", dimensionValues, measureValues);
                    AvLog.log("general", getName(), "reportFixAbortSuccess, message=" + message
                            + ", thread=" + dimensionValues.getValue("threadName") + ", proc=" + dimensionValues.getValue("process"));
                    return;
                }
                // Null or empty messages are dropped without being stored.
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                final String process = ProcessUtils.getCurrentProcessName();
                // The process name is part of the key, so each process keeps its own set and does
                // not overwrite another's.
                final String KEY_ABORT_MESSAGE = "key_abort_message" + process;
                Set<String> old = PrefUtils2.getStringSet(KEY_ABORT_MESSAGE);
                // Copying into a new HashSet leaves the set returned by the store untouched and
                // gives the editor a fresh instance to write.
                if (old == null) {
                    old = new HashSet<>();
                } else {
                    old = new HashSet<String>(old);
                }
                // Entries have the form message|threadName, so the same message on the same thread
                // collapses into one set entry.
                old.add(message + "|" + Thread.currentThread().getName());
                SharedPreferences.Editor editor = PrefUtils2.getPrefs().edit();
                editor.putStringSet(KEY_ABORT_MESSAGE, old);
                // commit writes synchronously, unlike apply, so the entry is on disk before the
                // callback returns.
                editor.commit();
                AvLog.log("general", getName(), "saveAbortMessage message = " + message + ", process = " + process);
            }
        };
        builder.fallbackCallback = new IFallbackCallback() {
            @Override
            public void onFallbackOccur(String s) {
                // Each fallback is counted once, with the fallback string as the event argument.
                SpmTracker.getInstance().commitCountEvent("dingtalk_app", "fallback", s, 1.0D);
            }
        };
        builder.libLoader = new ILibLoader() {
            @Override
            public void loadLibrary(String name) {
                // The library loads its native code through NativeLibs rather than loading it
                // directly.
                NativeLibs.load(name);
            }
        };
        builder.memoryStateProvider = new IMemoryStateProvider() {
            @Override
            public MemoryState getMemoryState() {
                long java = MemoryStatisticsUtils.getJavaHeapSize();
                long totalJavaHeapLimit = MemoryStatisticsUtils.getJavaHeapLimit();
                // A level of -1 marks the state as invalid: MemoryState gets false together with
                // whatever description that level yields.
                int memoryValue = MemoryStatisticsUtils.computeMemoryLevel(java, totalJavaHeapLimit);
                String memoryInfo = MemoryStatisticsUtils.describeMemoryLevel(memoryValue);
                return new MemoryState(memoryValue != -1, memoryInfo);
            }
        };
        // Every config key the library asks about is looked up in ConfigSwitchManager with a
        // default of off.
        builder.configSwitch = new StringFilter() {
            @Override
            public boolean matches(String key) {
                return ConfigSwitchManager.getInstance().isSwitchOn(key, false);
            }
        };
        ANRCanaryConfig config = builder.build();
        // Init must come before the getInstance calls below, which read the monitor and detectors
        // that init builds.
        ANRCanary.init(context.appContext, config);

        // LostThreadDetect
        ANRCanary canary = ANRCanary.getInstance();
        // Each detection is reported twice: a per-thread metric through reportLostThread, and,
        // after deduplication and sampling, biz errors and an alarm.
        ILostThreadDetectorListener lostThreadListener = new ILostThreadDetectorListener() {
            @Override
            public void onDetectLostThread(DetectResult detectResult) {
                // A null result is ignored; a null type is logged and reported as "none".
                if (detectResult == null) {
                    return;
                }
                final LostThreadDetectType type = detectResult.type;
                final String typeStr = type == null ? "none" : type.name();
                AvLog.log("general", getName(), "onDetectLostThread, type=" + typeStr + ", process = " + ProcessUtils.getCurrentProcessName());
                Map<Thread, LostThreadInfo> blockedThreads = detectResult.blockedThreads;
                Map<Thread, LostThreadInfo> deadLocks = detectResult.deadLockThreads;
                DeadLoopDegree degree = detectResult.degree;
                // 当前是否前台
                LifecycleMonitor lifecycleMonitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
                // Encoded as "1" or "0" because it is stored as a string metric dimension and
                // alarm parameter.
                final String isBackground = lifecycleMonitor.isBackgroundCompat() ? "1" : "0";
                Activity activity = lifecycleMonitor.getForegroundTopActivityCompat();
                final String curPage = activity == null ? "" : activity.getClass().getCanonicalName();

                // The dead_loop metric point is registered on the first detection only.
                if (!deadLoopRegistered) {
                    deadLoopRegistered = true;
                    DimensionSet dimensionSet = DimensionSet.create();
                    dimensionSet.addDimension("process");
                    dimensionSet.addDimension("isDeadLock");
                    dimensionSet.addDimension("isBackground");
                    dimensionSet.addDimension("curPage");
                    dimensionSet.addDimension("hashCode");
                    dimensionSet.addDimension("detectType");
                    dimensionSet.addDimension("threadName");
                    dimensionSet.addDimension("stacktrace");
                    MeasureSet measureSet = MeasureSet.create();
                    measureSet.addMeasure("cpuRatio");
                    SpmTracker.getInstance().register("dingtalk_app", "dead_loop",
                            dimensionSet, measureSet);
                }
                // Blocked threads are always reported with isDeadLock "1"; entries from deadLocks
                // are reported with "0", and only when the degree is HIGH.
                reportLostThread(typeStr, isBackground, curPage, blockedThreads, true);
                if (DeadLoopDegree.HIGH.equals(degree)) {
                    reportLostThread(typeStr, isBackground, curPage, deadLocks, false);
                }

                Map<String, LostThreadInfo> deadLockDatas;
                // Outside debug mode a whole set of blocked threads is reported once. Example:
                // keys "11true5" and "22true9" join into the string "[11true5, 22true9]"; when the
                // same set shows up again, that string is already in seenLostThreadKeys and the
                // map comes out empty.
                if (CanaryUtils.isMapEmpty(blockedThreads)) {
                    deadLockDatas = Collections.emptyMap();
                } else {
                    deadLockDatas = new HashMap<>();
                    List<String> caseKeys = buildThreadKeys(blockedThreads);
                    boolean alreadySeen = false;
                    if (Doraemon.MODE_DEBUG != Doraemon.getRunningMode()) {
                        String caseKeysStr = String.valueOf(caseKeys);
                        if (seenLostThreadKeys.contains(caseKeysStr)) {
                            deadLockDatas = Collections.emptyMap();
                            alreadySeen = true;
                        } else {
                            seenLostThreadKeys.add(caseKeysStr);
                        }
                    }
                    if (!alreadySeen) {
                        for (Map.Entry<Thread, LostThreadInfo> entry : blockedThreads.entrySet()) {
                            Thread thread = entry.getKey();
                            LostThreadInfo lostThreadInfo = entry.getValue();
                            int hashcode = CanaryUtils.computeStackHash(lostThreadInfo.getStackTraceElements());
                            // Keyed by stack hash and thread name, so two threads with the same
                            // name and the same stack hash share one entry and the later one wins.
                            String caseKey = caseKey(thread, hashcode);
                            deadLockDatas.put(caseKey, lostThreadInfo);
                        }
                    }
                }
                // deadLoopDatas is merged in second, so on a case key clash its entry replaces the
                // deadLockDatas one.
                Map<String, LostThreadInfo> deadLoopDatas = collectDeadLoops(deadLocks, degree);
                Map<String, LostThreadInfo> datas = new HashMap<>(deadLockDatas);
                datas.putAll(deadLoopDatas);

                if (!CanaryUtils.isMapEmpty(datas)) {
                    int randomFactor = AnrSampleConfig.getDeadLoopSample();
                    boolean hasDeadLock = !CanaryUtils.isMapEmpty(deadLockDatas);
                    // Outside release mode every non-empty result is reported; in release, a dead
                    // lock always passes and dead loops alone pass only on a sample hit.
                    if (Doraemon.MODE_RELEASE != Doraemon.getRunningMode() || hasDeadLock || AlarManager.hitSample(randomFactor)) {
                        AvLog.log("general", getName(), "commitLostThread, size=" + datas.size()
                                + ", deadLockSize=" + blockedThreads.size() + ", deadLoopSize=" + deadLocks.size()
                                + ", degree=" + degree + ", hasDeadLock=" + hasDeadLock);
                        commitBizErrors(deadLockDatas, deadLoopDatas, typeStr);
                        reportAlarm(datas, typeStr, hasDeadLock, isBackground);
                    }
                }
            }
        };
        // A missing detector throws in debug runtime so the gap is noticed; elsewhere it is only
        // logged and the listener is never attached.
        Monitor canaryMonitor = canary.monitor;
        if (canaryMonitor.lostThreadDetector == null) {
            if (ANRCanaryRuntime.isDebug()) {
                throw new ANRCanaryException("LostThreadDetect isn't enable");
            }
            ACLog.d("LostThreadDetect isn't enable");
        } else {
            canaryMonitor.lostThreadDetector.listeners.addListener(lostThreadListener);
        }

        // BarrierLeak
        if (isEnableBarrierLeakDetect) {
            ANRCanary rc = ANRCanary.getInstance();
            // The barrier_leak point is registered on the first leak callback, before
            // reportBarrierLeak commits to it.
            IBarrierLeakDetectorListener leakListener = new IBarrierLeakDetectorListener() {
                @Override
                public void onDetectBarrierLeak(boolean hasFixed) {
                    if (!barrierLeakRegistered) {
                        barrierLeakRegistered = true;
                        DimensionSet dimensionSet = DimensionSet.create();
                        dimensionSet.addDimension("process");
                        dimensionSet.addDimension("hasFixed");
                        MeasureSet measureSet = MeasureSet.create();
                        SpmTracker.getInstance().register("dingtalk_app", "barrier_leak",
                                dimensionSet, measureSet);
                    }
                    reportBarrierLeak(hasFixed);
                }
            };
            // The detector is checked on the canary's monitor, while the listener goes onto the
            // BarrierLeakChecker singleton.
            if (rc.monitor.barrierLeakDetector == null) {
                if (ANRCanaryRuntime.isDebug()) {
                    throw new ANRCanaryException("BarrierLeakDetect isn't enable");
                }
                ACLog.d("BarrierLeakDetect isn't enable");
            } else {
                BarrierLeakChecker.getInstance().addListener(leakListener);
            }
        }

        // AC Viablity
        ANRCanary.getInstance();
        // Sampled like dead loops, but with no bypass: in release each event is committed only on
        // a sample hit.
        IViabilityListener viabilityListener = new IViabilityListener() {
            @Override
            public void notifyViability(ViabilityType type, final ViabilityResult result, final int errorCode) {
                // The ac_viability point is registered on the first notification whether or not
                // that event is then sampled in.
                if (!viabilityRegistered) {
                    viabilityRegistered = true;
                    DimensionSet dimensionSet = DimensionSet.create();
                    dimensionSet.addDimension("process");
                    dimensionSet.addDimension("type");
                    dimensionSet.addDimension("result");
                    dimensionSet.addDimension("errorCode");
                    MeasureSet measureSet = MeasureSet.create();
                    SpmTracker.getInstance().register("dingtalk_app", "ac_viability",
                            dimensionSet, measureSet);
                }
                int randomFactor = AnrSampleConfig.getAcAbilityReportSample();
                if (Doraemon.MODE_RELEASE != Doraemon.getRunningMode() || AlarManager.hitSample(randomFactor)) {
                    DimensionValueSet dimensionValues = DimensionValueSet.create();
                    String proc = ProcessUtils.getCurrentProcessName();
                    dimensionValues.setValue("process", proc);
                    dimensionValues.setValue("type", type.name());
                    dimensionValues.setValue("result", result.name());
                    dimensionValues.setValue("errorCode", String.valueOf(errorCode));
                    MeasureValueSet measureValues = MeasureValueSet.create();
                    SpmTracker.getInstance().commit("dingtalk_app", "ac_viability", dimensionValues, measureValues);
                    AvLog.log("general", getName(), "reportViability, type=" + dimensionValues.getValue("type")
                            + ", result=" + dimensionValues.getValue("result") + ", errorCode=" + dimensionValues.getValue("errorCode")
                            + ", proc=" + dimensionValues.getValue("process"));
                }
            }
        };
        // Attached without a null check on the holder's listener collection.
        ViabilityMgr.InstanceHolder.getInstance().listeners.addListener(viabilityListener);

        // HistoryRecorder
        ANRCanary anrCanary = ANRCanary.getInstance();
        ANRCanaryDisabler.disable();
        // The recorders, sampler and detectors start only when the canary's disabled flag is still
        // false after the disabler has run.
        if (!ANRCanary.disabled) {
            Monitor monitor = anrCanary.monitor;
            // start LooperMonitor
            LooperMonitor.getInstance().start();

            HistoryTaskRecorder historyRecorder = monitor.historyRecorder;
            // A second start only logs. The thresholds keep the values from the first start.
            if (historyRecorder.enabled) {
                ACLog.w("HistoryTaskRecorder, repeat start!");
            } else {
                historyRecorder.enabled = true;
                // Thresholds are copied from the runtime once, when the recorder is first enabled.
                historyRecorder.idleThreshold = ANRCanaryRuntime.getIdleTaskMinDuration();
                historyRecorder.aggregateThreshold = ANRCanaryRuntime.getAggregateMaxDuration();
                historyRecorder.hugeThreshold = ANRCanaryRuntime.getHugeTaskMinDuration();
                // The busy recorder's check is posted at most once however often it is started;
                // the first run happens one interval after start.
                PeriodicTask periodicTask = monitor.systemBusyRecorder;
                periodicTask.start();
                // Added last, so the listener only sees the recorder once its thresholds are set
                // and the periodic task is running.
                LooperMonitor.getInstance().addListener(historyRecorder.dispatchListener);
            }

            // start StackSampler
            monitor.stackSampler.startInner();

            // The huge task detector and the barrier leak detector are optional parts of the
            // monitor; each is started only if the monitor created it.
            HugeTaskDetector hugeTaskDetector = monitor.hugeTaskDetector;
            if (null != hugeTaskDetector) {
                hugeTaskDetector.start();
            }

            LooperDispatchChecker barrierLeakDetector = monitor.barrierLeakDetector;
            if (null != barrierLeakDetector) {
                barrierLeakDetector.start();
            }
        }

        // Reached only when the crash SDK is present and the canary switch is on at init.
        AnrReporter.markReady();
    }

    @Override
    public final List<Process> getProcesses() {
        // Null entries are dropped by listOfNonNull, so the task runs only in the process
        // constants that exist.
        return ListUtils.listOfNonNull(new Process[]{Process.MAIN, Process.TOOLS, Process.SANDBOXED_PRIVILEGE_PROCESS0,
                Process.PUSH
        });
    }

    /**
     * Stores the serialized biz error of this ANR for the current process.
     */
    private static void saveBizError(ANRInfo anrInfo, String content) {
        // Without an ANRInfo or a reason there is nothing to store, so the method returns without
        // writing.
        if (null == anrInfo) {
            return;
        }
        ReasonInfo anrReasonInfo = anrInfo.getAnrReasonInfo();
        if (null == anrReasonInfo) {
            return;
        }
        ANRCanaryBizErrorModel model = new ANRCanaryBizErrorModel();
        // The reason signature becomes the exception code, the reason type's signature the
        // exception id, and the full ANR JSON the detail.
        model.exceptionCode = anrReasonInfo.getSignature();
        model.exceptionId = anrReasonInfo.getType().getSignature();
        model.exceptionDetail = content;

        model.isBackground = AppUtil.isAppBackgroundCompat();
        model.anrSystemInfo = CanaryUtils.toJsonString((Object) ActivityTracker.getStateSnapshot());

        // The silent flag is copied only when delayed confirmation is on; otherwise the model
        // keeps its default.
        if (isDelayAnrConfirmEnabled()) {
            model.isSilent = anrInfo.isSilent();
        }

        // Each model is encoded to a string and added to this process's set, so two identical
        // encodings collapse into one entry.
        String modelStr = HolidayArrangementCodec.encode(model);

        final String process = ProcessUtils.getCurrentProcessName();
        final String KEY_BIZ_ERROR = "key_anr_biz_error" + process;
        // Copied before adding, as in the abort path, so the set read from the store is never
        // changed in place.
        Set<String> old = PrefUtils2.getStringSet(KEY_BIZ_ERROR);
        if (old == null) {
            old = new HashSet<String>();
        } else {
            old = new HashSet<String>(old);
        }
        old.add(modelStr);
        PrefUtils2.putStringSet(KEY_BIZ_ERROR, old);
        AvLog.log("general", "ANRCanaryInitTask", "saveANRCanaryBizError, process = " + process);
    }

    /**
     * Stores the ANR statistic model for the current process.
     */
    private static void saveStatistic(ANRInfo info) {
        // Stores under a per-process key, like saveBizError, and accepts a null info.
        final String process = ProcessUtils.getCurrentProcessName();
        final String KEY_STATISTIC = "key_anr_statistic" + process;
        boolean isANRCanaryEnable = isAnrCanaryEnabled();
        LifecycleMonitor lifecycle = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
        boolean isBackground = lifecycle.isBackgroundCompat();
        Activity activity = lifecycle.getForegroundTopActivityCompat();
        final String curPage = activity == null ? "" : activity.getClass().getCanonicalName();
        boolean isDelayAnrConfirmEnable = isDelayAnrConfirmEnabled();

        String anrOccur;
        ANRStatisticModel model;
        // A real ANRInfo supplies time, reason type and signature; without one, the current time
        // formatted by TimestampFormatHolder is used with reason UNKNOWN and both flags false.
        if (info != null) {
            ReasonInfo reasonInfo = info.getAnrReasonInfo();
            Object fromIdleHandler = reasonInfo.getExtra().get("fromIdleHandler");
            boolean anrOccurSilent = false;
            // As in saveBizError, silence is recorded only when delayed confirmation is enabled.
            if (isDelayAnrConfirmEnable) {
                anrOccurSilent = info.isSilent();
            }
            model = new ANRStatisticModel(isANRCanaryEnable, isBackground, curPage, -1,
                    info.getAnrTime(), reasonInfo.getType(), reasonInfo.getSignature(),
                    fromIdleHandler instanceof Boolean && (boolean) fromIdleHandler,
                    anrOccurSilent);
        } else {
            model = new ANRStatisticModel(isANRCanaryEnable, isBackground, curPage, -1,
                    TimestampFormatHolder.timestampFormat.format(new Date(System.currentTimeMillis())),
                    ReasonType.UNKNOWN, "", false, false);
        }
        anrOccur = HolidayArrangementCodec.encode(model);
        // Read, copied, extended and written back; the stored set grows on every ANR that produces
        // a new encoding.
        Set<String> old = PrefUtils2.getStringSet(KEY_STATISTIC);
        if (old == null) {
            old = new HashSet<String>();
        } else {
            old = new HashSet<String>(old);
        }
        old.add(anrOccur);
        PrefUtils2.putStringSet(KEY_STATISTIC, old);
        AvLog.log("general", "ANRCanaryInitTask", "anrOccur=" + anrOccur + ", process = " + process);
    }

    /**
     * Commits one dead_loop metric per thread not reported before. The dedupe key is thread hash
     * code, flag and stack hash: thread hash 12345, isDeadLock true and stack hash 678 give
     * "12345true678". A flag of false with the same thread and stack makes a separate key.
     */
    private void reportLostThread(String typeStr, String isBackground, String curPage,
                                  Map<Thread, LostThreadInfo> data, boolean isDeadLock) {
        // Null or empty maps report nothing.
        if (CanaryUtils.isMapEmpty(data)) {
            return;
        }
        for (Map.Entry<Thread, LostThreadInfo> entry : data.entrySet()) {
            Thread thread = entry.getKey();
            LostThreadInfo info = entry.getValue();
            AnnotatedStackTraceElement[] elements = info.getStackTraceElements();
            int stackcode = CanaryUtils.computeStackHash(elements);
            String deleteKey = String.valueOf(thread.hashCode()) + isDeadLock + stackcode;
            if (!reportedLostThreads.contains(deleteKey)) {
                reportedLostThreads.add(deleteKey);
                DimensionValueSet dimensionValues = DimensionValueSet.create();
                final String process = ProcessUtils.getCurrentProcessName();
                dimensionValues.setValue("process", process);
                dimensionValues.setValue("isDeadLock", isDeadLock ? "1" : "0");
                dimensionValues.setValue("isBackground", isBackground);
                dimensionValues.setValue("curPage", curPage);
                dimensionValues.setValue("hashCode", String.valueOf(stackcode));
                dimensionValues.setValue("detectType", typeStr);
                dimensionValues.setValue("threadName", thread.getName());
                List<String> strings = CanaryUtils.toAnnotatedStringList(elements);
                // The annotated stack is stored as the string form of its list, one element per
                // frame.
                dimensionValues.setValue("stacktrace", String.valueOf(strings));
                MeasureValueSet measureValues = MeasureValueSet.create();
                // CPU rate is the only measure; everything else goes into string dimensions.
                measureValues.setValue("cpuRatio", info.getThreadCPURate());
                SpmTracker.getInstance().commit("dingtalk_app", "dead_loop", dimensionValues, measureValues);
                AvLog.log("general", getName(), "reportLostThread=" + thread.getName() + ", code=" + dimensionValues.getValue("hashCode")
                        + ", deadLock = " + isDeadLock + ", proc=" + dimensionValues.getValue("process"));
            }
        }
    }

    /**
     * Uses the same key format as reportLostThread with a fixed "true", but the keys feed the
     * seenLostThreadKeys check in the listener instead.
     */
    private static List<String> buildThreadKeys(Map<Thread, LostThreadInfo> blockedThreads) {
        List<String> threadKeyList = new ArrayList<>();
        for (Map.Entry<Thread, LostThreadInfo> entry : blockedThreads.entrySet()) {
            Thread thread = entry.getKey();
            LostThreadInfo info = entry.getValue();
            int hashcode = CanaryUtils.computeStackHash(info.getStackTraceElements());
            String deleteKey = String.valueOf(thread.hashCode()) + "true" + hashcode;
            threadKeyList.add(deleteKey);
        }
        // Sorting makes the joined list string independent of the map's iteration order, so the
        // same set of threads always gives the same string.
        Collections.sort(threadKeyList);
        return threadKeyList;
    }

    /**
     * Outside debug mode only a HIGH degree yields entries, and each thread-and-stack pair is
     * returned at most once per task instance. In debug mode every degree passes and the seen set
     * is ignored, though it is still filled.
     */
    private Map<String, LostThreadInfo> collectDeadLoops(Map<Thread, LostThreadInfo> data, DeadLoopDegree degree) {
        if (Doraemon.MODE_DEBUG != Doraemon.getRunningMode()) {
            if (!DeadLoopDegree.HIGH.equals(degree)) {
                return Collections.emptyMap();
            }
        }
        if (CanaryUtils.isMapEmpty(data)) {
            return Collections.emptyMap();
        }
        Map<String, LostThreadInfo> result = new HashMap<>();
        for (Map.Entry<Thread, LostThreadInfo> entry : data.entrySet()) {
            Thread thread = entry.getKey();
            LostThreadInfo info = entry.getValue();
            int stackcode = CanaryUtils.computeStackHash(info.getStackTraceElements());
            // Uses a "false" marker, so these per-thread keys never match the bracketed list
            // strings stored for blocked-thread sets in the same set.
            String deleteKey = String.valueOf(thread.hashCode()) + "false" + stackcode;
            if (Doraemon.MODE_DEBUG == Doraemon.getRunningMode() || !seenLostThreadKeys.contains(deleteKey)) {
                seenLostThreadKeys.add(deleteKey);
                String caseKey = caseKey(thread, stackcode);
                result.put(caseKey, info);
            }
        }
        return result;
    }

    /**
     * Example: stack hash 678 on a thread named worker-1 gives "case:678:worker-1".
     */
    private static String caseKey(Thread thread, int hashcode) {
        return "case:" + hashcode + ":" + thread.getName();
    }

    /**
     * Each dead loop entry becomes its own biz error. All dead lock entries together become a
     * single biz error named after the entry that compares highest, and that error also carries a
     * snapshot and the state of the main thread.
     */
    private static void commitBizErrors(Map<String, LostThreadInfo> deadLockDatas, Map<String, LostThreadInfo> deadLoopDatas, String detectType) {
        final boolean isBackground = AppUtil.isAppBackgroundCompat();

        final Map<String, String> sharedMap = new HashMap<>();
        AlarManager.getInstance();
        // Common alarm parameters are filled once and copied into every extras map, so one error's
        // entries never leak into another's.
        AlarManager.fillCommonParams(sharedMap);
        // dead loop commit
        for (Map.Entry<String, LostThreadInfo> entry : deadLoopDatas.entrySet()) {
            LostThreadInfo info = entry.getValue();
            // Null entries are skipped rather than serialized.
            if (info == null) {
                continue;
            }
            String caseKey = entry.getKey();
            BizErrorBuilder builder = new BizErrorBuilder();
            String errorName = "DeadLoop:" + info.getName();
            builder.errorName = errorName;
            Map<String, Object> map = new HashMap<>(sharedMap);
            map.put(caseKey, info);
            String extras = CanaryUtils.toJsonString((Object) map);
            builder.extras = extras;
            builder.isBackground = isBackground;
            builder.detectType = detectType;
            builder.exception = new LostThreadException(errorName, info.getStackTraceElements());
            BizError bizError = builder.build();
            AvLog.log("general", "ANRCanaryInitTask", "commitDeadLoopBizError = " + caseKey + ", " + info.getName());
            BizErrorReporter.getInstance().report(Doraemon.getContext(), bizError);
        }

        // dead lock commit
        if (!deadLockDatas.isEmpty()) {
            LostThreadInfo maxInfo = null;
            String key = null;
            for (Map.Entry<String, LostThreadInfo> entry : deadLockDatas.entrySet()) {
                String caseKey = entry.getKey();
                LostThreadInfo value = entry.getValue();
                // A strict greater-than keeps the first of several equal entries seen in iteration
                // order.
                if (maxInfo == null || value.compareTo(maxInfo) > 0) {
                    maxInfo = value;
                    key = caseKey;
                }
            }
            if (maxInfo == null) {
                return;
            }
            BizErrorBuilder builder = new BizErrorBuilder();
            String errorName = "DeadLock:" + maxInfo.getName();
            builder.errorName = errorName;
            Map<String, Object> map = new HashMap<>(sharedMap);
            // Extras hold every dead lock entry, not only the chosen one, beside the common
            // parameters.
            map.putAll(deadLockDatas);
            String extras = CanaryUtils.toJsonString((Object) map);
            builder.extras = extras;
            builder.isBackground = isBackground;
            builder.detectType = detectType;
            // The main thread's stack and state are read at commit time, which may be later than
            // detection.
            final Thread mainThread = Looper.getMainLooper().getThread();
            builder.mainSnapshot = CanaryUtils.toJsonString((Object) CanaryUtils.toAnnotatedStringList(
                    CanaryUtils.getAnnotatedStackTrace(mainThread)));
            builder.threadState = String.valueOf(mainThread.getState());
            builder.exception = new LostThreadException(errorName, maxInfo.getStackTraceElements());
            BizError bizError = builder.build();
            AvLog.log("general", "ANRCanaryInitTask", "commitDeadLockBizError = " + key);
            BizErrorReporter.getInstance().report(Doraemon.getContext(), bizError);
        }
    }

    /**
     * Sends one alarm for the merged map: each case entry serialized to JSON, plus process,
     * background flag and detect type. Case keys start with "case:", so they cannot clash with
     * those three fixed keys.
     */
    private static void reportAlarm(Map<String, LostThreadInfo> datas, String detectType,
                                    boolean hasDeadLock, String isBackground) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, LostThreadInfo> entry : datas.entrySet()) {
            LostThreadInfo value = entry.getValue();
            params.put(entry.getKey(), CanaryUtils.toJsonString((Object) value));
        }
        params.put("isBackground", isBackground);
        params.put("process", ProcessUtils.getCurrentProcessName());
        params.put("detectType", detectType);
        AlarmMessage alarmMessage = new AlarmMessage("maybe_dead_loop", 2021080618);
        alarmMessage.params = params;
        // The title tells a dead lock alarm from a dead loop alarm by hasDeadLock alone.
        alarmMessage.title = hasDeadLock ? "死锁告警" : "死循环告警";
        String configUrl = AnrSampleConfig.getDeadLoopAlarmWebhook();
        String alarmHookUrl = UrlResolver.resolve(configUrl);
        // If the configured webhook resolves to an empty value, the alarm is logged and dropped.
        if (TextUtils.isEmpty(alarmHookUrl)) {
            AvLog.log("general", "ANRCanaryInitTask", "alarmHookUrl is empty, configUrl = " + configUrl);
            return;
        }
        MainModuleInterface ding = MainModuleInterface.getInstance();
        ding.sendAlarm(alarmMessage, alarmHookUrl, 1);
    }

    /**
     * Commits to the barrier_leak point registered by the leak listener; process and fixed flag
     * are the only values sent.
     */
    static void reportBarrierLeak(boolean hasFixed) {
        DimensionValueSet dimensionValues = DimensionValueSet.create();
        final String process = ProcessUtils.getCurrentProcessName();
        dimensionValues.setValue("process", process);
        dimensionValues.setValue("hasFixed", hasFixed ? "1" : "0");
        MeasureValueSet measureValues = MeasureValueSet.create();
        SpmTracker.getInstance().commit("dingtalk_app", "barrier_leak", dimensionValues, measureValues);
        AvLog.log("general", "ANRCanaryInitTask", "reportBarrierLeak, hasFixed=" + dimensionValues.getValue("hasFixed")
                + ", proc=" + dimensionValues.getValue("process"));
    }

    public static boolean isAnrCanaryEnabled() {
        // Internal users always have the canary on; everyone else needs the remote switch, which
        // defaults to off.
        if (AccountInterface.getInstance().isInternalUser()) {
            return true;
        }
        return ConfigSwitchManager.getInstance().isSwitchOn("key_anr_canary_enable_v5_android", false);
    }

    public static boolean isDelayAnrConfirmEnabled() {
        if (AccountInterface.getInstance().isInternalUser()) {
            return true;
        }
        // The remote switch defaults to on, but the feature also needs the canary enabled, so a
        // user who is not internal with the canary off never gets delayed confirmation.
        return ConfigSwitchManager.getInstance().isSwitchOn("key_delay_anr_confirm_enable_android", true) && isAnrCanaryEnabled();
    }

    /**
     * Removes the whole per-process biz error set written by saveBizError; the statistic set is
     * left untouched.
     */
    static void clearBizError() {
        final String process = ProcessUtils.getCurrentProcessName();
        final String KEY_BIZ_ERROR = "key_anr_biz_error" + process;
        PrefUtils2.remove(KEY_BIZ_ERROR);
        AvLog.log("general", "ANRCanaryInitTask", "clearANRCanaryBizError, process = " + process);
    }
}
