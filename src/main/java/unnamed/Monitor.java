package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;
import com.alibaba.android.dingtalk.anrcanary.compat.ANRCanaryCompat;
import com.alibaba.android.dingtalk.anrcanary.compat.log.CompatLog;
import com.alibaba.android.dingtalk.anrcanary.core.ANRReasonAnalyzer;
import com.alibaba.android.dingtalk.anrcanary.core.HistoryTaskRecorder;
import com.alibaba.android.dingtalk.anrcanary.core.SystemBusyRecorder;
import com.alibaba.android.dingtalk.anrcanary.data.ANRInfo;
import com.alibaba.android.dingtalk.anrcanary.data.HistoryTaskInfo;
import com.alibaba.android.dingtalk.anrcanary.data.LostThreadSummaryInfo;
import com.alibaba.android.dingtalk.anrcanary.data.PendingTaskInfo;
import com.alibaba.android.dingtalk.anrcanary.data.RunningTaskInfo;
import com.alibaba.android.dingtalk.anrcanary.data.SystemBusyInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The parts of the ANR canary, built from the runtime config, and the capture of an ANR report
 * from them. AnrCanaryInitTask starts the parts.
 */
public final class Monitor {
    public final HistoryTaskRecorder historyRecorder;
    /**
     * Samples the main thread's stack for the history recorder.
     */
    public final ThreadStackSampler stackSampler;
    public final SystemBusyRecorder systemBusyRecorder;
    /**
     * Null when lost-thread detection is off in the config; then so is hugeTaskDetector.
     */
    public final LostThreadDetector lostThreadDetector;
    public final HugeTaskDetector hugeTaskDetector;
    /**
     * Null when barrier-leak detection is off in the config.
     */
    public final LooperDispatchChecker barrierLeakDetector;

    Monitor() {
        Context context = ANRCanaryRuntime.getContext();
        CanaryUtils.init(context, ANRCanaryRuntime.isDebug());
        if (context instanceof Application) {
            ActivityTracker.register((Application) context);
        }
        installCompat(context);

        historyRecorder = new HistoryTaskRecorder();
        stackSampler = historyRecorder.stackSampler;
        systemBusyRecorder = new SystemBusyRecorder();
        if (ANRCanaryRuntime.isEnableLostThreadDetect()) {
            lostThreadDetector = new LostThreadDetector();
            hugeTaskDetector = new HugeTaskDetector(lostThreadDetector);
            new SampleTask(lostThreadDetector).start();
        } else {
            lostThreadDetector = null;
            hugeTaskDetector = null;
        }
        barrierLeakDetector = ANRCanaryRuntime.isEnableBarrierLeakDetect() ? new LooperDispatchChecker() : null;
    }

    /**
     * Hands the config's switch, fallback callback and log to the platform compat part, then unseals
     * hidden APIs (needed for annotated stacks) and fixes stack fetching where the platform needs it.
     */
    private static void installCompat(Context context) {
        CompatFlags.fallbackChecker = new StringFilter() {
            @Override
            public boolean matches(String key) {
                return ANRCanaryRuntime.isSwitchOn(key);
            }
        };
        FallbackCache.setCallback(ANRCanaryRuntime.getFallbackCallback());
        CompatLog.setLogger(new CompatLog.Logger() {
            @Override
            public void log(String content) {
                ACLog.b(content);
            }

            @Override
            public void log(String content, Throwable t) {
                ACLog.a(content, t);
            }
        });
        Map<String, Object> hookExtras = new HashMap<>();
        hookExtras.put("compat_android_12_unseal_v2_enable_android",
                ANRCanaryRuntime.isSwitchOn("compat_android_12_unseal_v2_enable_android"));
        ACLog.b("tryInstallHook: " + ANRCanaryCompat.tryInstallHook(context, hookExtras));
        ACLog.b("fixGetStacktrace: " + ANRCanaryCompat.fixGetStacktrace(context,
                ANRCanaryRuntime.getAbortOccurCallback(), ANRCanaryRuntime.getLibLoader()));
    }

    /**
     * Takes the report of an ANR now: looper history, pending messages, the running task, busy
     * periods, lost threads, and the reason worked out from them.
     */
    public ANRInfo captureInfo() {
        ANRInfo.Builder builder = ANRInfo.newBuilder();
        List<HistoryTaskInfo> history = historyRecorder.getHistory();
        List<PendingTaskInfo> pending = PendingTaskCollector.collectPendingTasks();
        RunningTaskInfo running = historyRecorder.getRunningTask();
        List<SystemBusyInfo> busy = systemBusyRecorder.getBusyRecords();
        List<LostThreadSummaryInfo> lost = lostThreadDetector == null
                ? Collections.<LostThreadSummaryInfo>emptyList() : lostThreadDetector.getSummaries();
        return builder.anrReasonInfo(ANRReasonAnalyzer.analyze(history, pending, running, busy))
                .historyTaskInfoList(history)
                .pendingTaskInfoList(pending)
                .runningTaskInfo(running)
                .systemBusyInfoList(busy)
                .lostThreadSummaryInfoList(lost)
                .build();
    }

    /**
     * Keeps a captured report as a trace file and drops the trace files older than the config's
     * trace expiry.
     */
    public static final class AnrPostTask implements Runnable {
        private final Monitor monitor;
        private final ANRInfo info;

        public AnrPostTask(Monitor monitor, ANRInfo info) {
            this.monitor = monitor;
            this.info = info;
        }

        @Override
        public void run() {
            Context context = ANRCanaryRuntime.getContext();
            if (context == null || info == null) {
                return;
            }
            File dir = getTraceDir(context);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                ACLog.d("AnrPostTask: no trace dir " + dir);
                return;
            }
            long expireBefore = System.currentTimeMillis() - ANRCanaryRuntime.getTraceExpireDay() * 24L * 3600L * 1000L;
            File[] old = dir.listFiles();
            if (old != null) {
                for (File file : old) {
                    if (file.lastModified() < expireBefore && !file.delete()) {
                        ACLog.d("AnrPostTask: can't delete " + file);
                    }
                }
            }
            File trace = new File(dir, "anr_" + info.getAnrTime() + ".json");
            try (OutputStream out = new FileOutputStream(trace)) {
                out.write(CanaryUtils.toJsonString(info).getBytes("UTF-8"));
            } catch (Throwable t) {
                ACLog.a("AnrPostTask: " + t, t);
            }
        }

        static File getTraceDir(Context context) {
            return new File(context.getFilesDir(), "anrCanary" + File.separator + "traces");
        }
    }
}
