/*
 * Tracks the state of a live session so that an abnormal exit can be reported later. Each listener
 * writes one field of the shared AbortState: app foreground/background, activity resume, memory
 * trim, screen and heap-dump broadcasts, and ANR events. It saves only when the value changes, and
 * saveState serializes buildExtras() under getBizKey(). onCreate registers everything once and
 * starts periodicRunnable. onDestroyInner clears the stored entry and may report a normal end, so
 * an entry still stored at a later reportPreviousAbort marks an abort.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.live.util.HandlerUtils;
import com.alibaba.android.dingtalk.videokit.base.VideoKitInterface;
import com.alibaba.android.dingtalkbase.settings.ANROccurMonitorSwitch;
import com.alibaba.android.dingtalkbase.utils.SimpleEventBus;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.APPStateListener;
import com.alibaba.doraemon.lifecycle.ActivityLifecycleCallbacksCompatAdapter;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.doraemon.lifecycle.MemStateListener;
import com.alibaba.motu.crashreporter.CrashReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于直播/页面/播放器的异常退出
 *
 */
public abstract class BaseLiveAbortStatistic {
    /**
     * Single snapshot shared by every listener, the setters and periodicRunnable; buildExtras
     * reads all of it on each save, so every save persists the whole state, not just the changed
     * field.
     */
    final AbortState state = new AbortState();

    /**
     * May be null; every use is null-checked, and with no monitor the app-state, activity and
     * memory callbacks are never registered and the session is recorded as foreground with
     * activity "NAN".
     */
    private final LifecycleMonitor lifecycleMonitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
    /**
     * Read once when the instance is built; it gates memory, battery, ANR and heap-dump collection
     * both in the listeners and in buildExtras, so a switch change affects only instances created
     * afterwards.
     */
    final boolean abortStatEnabled = FeatureSwitch.isEnabled("enable_abort_statistic_tech_android");
    /**
     * When on, saveState and the fallback timer write nothing once destroyed is set, so a late
     * callback cannot re-persist a state that onDestroyInner has just cleared.
     */
    final boolean liveFixEnabled = FeatureSwitch.isEnabled("fix_live_abort_statistic_android");

    /**
     * 进入前后台
     */
    private final APPStateListener appStateListener = new APPStateListener() {

        @Override
        public void onEnterForeground() {
            // Saves only on a real change of the stored foreground value; the top activity comes
            // from the compat accessor, and a null monitor or activity gives "NAN".
            if (!TextUtils.equals(state.foreground, "foreground")) {
                state.foreground = "foreground";
                Activity foregroundTopActivity = null;
                if (lifecycleMonitor != null) {
                    foregroundTopActivity = lifecycleMonitor.getForegroundTopActivityCompat();
                }
                state.curActivity = getActivityName(foregroundTopActivity);
                saveState();
            }
        }

        @Override
        public void onEnterBackground() {
            if (!TextUtils.equals(state.foreground, "background")) {
                state.foreground = "background";
                // With no visible activity in the background, the current activity is recorded as
                // "NAN".
                state.curActivity = getActivityName(null);
                saveState();
            }
        }
    };

    /**
     * 页面生命周期回调
     */
    private final ActivityLifecycleCallbacksCompatAdapter activityLifecycleListener = new ActivityLifecycleCallbacksCompatAdapter() {

        @Override
        public void onActivityResumed(Activity activity) {
            final String curActivityName = getActivityName(activity);
            // Compares simple class names, so resuming the same screen again writes nothing.
            if (!TextUtils.equals(state.curActivity, curActivityName)) {
                state.curActivity = curActivityName;
                saveState();
            }
        }
    };

    /**
     * 内存回调
     */
    private final MemStateListener memStateListener = new MemStateListener() {
        @Override
        public void onTrimMemory(int level) {
            LiveLogger.log("BaseLiveAbortStatistic-onTrimMemory: level=", level);
            // Every level is logged, but only a different level is saved; this listener is
            // registered only when abortStatEnabled is on.
            if (state.trimMemLevel != level) {
                state.trimMemLevel = level;
                saveState();
            }
        }

        // Low-memory callbacks leave the state unchanged; only trim levels are recorded.
        @Override
        public void onLowMemory() {

        }
    };

    /**
     * 监听屏幕变化
     */
    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action;
            // A null intent or action is ignored rather than failing the switch on a null string.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            action = intent.getAction();
            switch (action) {
                case Intent.ACTION_SCREEN_ON: {
                    // isScreenOff returns true for 1, so this saves only when screenOn is not
                    // already 1, e.g. from the initial -1 or from 0 after the screen went off.
                    if (!isScreenOff(state.screenOn)) {
                        state.screenOn = 1;
                        saveState();
                    }
                    break;
                }
                case Intent.ACTION_SCREEN_OFF: {
                    // Moves to 0 from either 1 or the initial -1; a repeated off broadcast writes
                    // nothing.
                    if (state.screenOn != 0) {
                        state.screenOn = 0;
                        saveState();
                    }
                    break;
                }
                case "oom_monitor_dump_heap_start": {
                    // Start and end are paired through dumping: with the switch off, or for an end
                    // with no start, nothing changes, and a second start before an end is ignored.
                    if (abortStatEnabled && !state.dumping) {
                        LiveLogger.log("BaseLiveAbortStatistic: dump heap start");
                        state.dumping = true;
                        saveState();
                    }
                    break;
                }
                case "oom_monitor_dump_heap_end": {
                    if (abortStatEnabled && state.dumping) {
                        LiveLogger.log("BaseLiveAbortStatistic: dump heap end");
                        state.dumping = false;
                        saveState();
                    }
                    break;
                }
                default: {
                    // ignore
                    break;
                }
            }
        }
    };

    /**
     * 监听anr事件
     */
    private final SimpleEventBus.OnEventOccurListener anrEventListener = new SimpleEventBus.OnEventOccurListener() {
        @Override
        public void onEvent(String eventName, Object eventData) {
            // Only "anr_occur_event" counts; once anrOccur is 1 it stays 1 for the session, so
            // repeated ANRs cause a single save.
            final boolean anrEventOccur = StringUtils2.isEqual(eventName, "anr_occur_event");
            if (anrEventOccur && state.anrOccur != 1) {
                state.anrOccur = 1;
                saveState();
            }
        }
    };

    /**
     * Makes registration happen at most once per instance; it is never reset, so onCreate after
     * onDestroy does not register again.
     */
    boolean created;
    /**
     * Set first in onDestroyInner and checked by the timer callbacks and by saveState.
     */
    boolean destroyed;
    /**
     * Set in registerListeners; every duration is measured from it.
     */
    long startTime;

    /**
     * 监听系统内存指标变化
     */
    final Runnable periodicRunnable = new Runnable() {
        @Override
        public void run() {
            if (abortStatEnabled) {
                // Readings are gathered in this run and copied into state only inside the runnable
                // given to HandlerUtils.a, which drops them if destroyed was set in between.
                long[] sysMem = MemoryInfoHelper.readSysMemory();
                final MemoryInfoHelper.SysMemInfo sysMemInfo;
                sysMemInfo = new MemoryInfoHelper.SysMemInfo();
                // The previous sample's lastValue is carried into the new object so changePercent
                // can compare against it.
                final MemoryInfoHelper.SysMemInfo prevMemInfo = state.sysMemInfo;
                if (prevMemInfo != null) {
                    sysMemInfo.lastValue = prevMemInfo.lastValue;
                }
                // The array is read by fixed position, indices 0 to 6, so readSysMemory must
                // return at least seven values.
                sysMemInfo.total = sysMem[0];
                sysMemInfo.free = sysMem[1];
                sysMemInfo.nativePss = sysMem[2];
                sysMemInfo.dalvikPss = sysMem[3];
                sysMemInfo.vmTotal = sysMem[4];
                sysMemInfo.vmAlloc = sysMem[5];
                // A zero total skips the percentage to avoid dividing by zero; e.g. free 1500 of
                // total 6000 gives 25.
                if (sysMemInfo.total > 0) {
                    sysMemInfo.freePercent = (int) (sysMemInfo.free * 100 / sysMemInfo.total);
                }
                long totalHeap = sysMem[6];
                // New total heap as a percentage of the previous sample, e.g. 250 after 200 gives
                // 125; skipped while lastValue is not positive.
                if (sysMemInfo.lastValue > 0) {
                    sysMemInfo.changePercent = (int) (totalHeap * 100 / sysMemInfo.lastValue);
                }
                // The current total heap becomes the baseline for the next run.
                sysMemInfo.lastValue = totalHeap;
                final MemoryInfoHelper.VmInfo vmInfo = MemoryInfoHelper.readVmInfo();

                final int openFd = MemoryInfoHelper.countOpenFd();

                // 当前电量，无法获取时为-1
                final int batteryLevel;
                Context batteryContext = AppContextHolder.getInstance().getContext();
                BatteryManager batteryManager;
                // Needs a context, API 21 or higher and the battery service; if any is missing the
                // level is stored as -1.
                if (batteryContext != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        && (batteryManager = (BatteryManager) batteryContext.getSystemService(Context.BATTERY_SERVICE)) != null) {
                    batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                } else {
                    batteryLevel = -1;
                }

                // 是否正在充电
                final boolean charging;
                Context chargingContext = AppContextHolder.getInstance().getContext();
                BatteryManager chargingManager;
                // Same three preconditions; if any fails this yields false, later stored as 0, so
                // 0 covers "unknown" as well as "not charging".
                charging = chargingContext != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        && (chargingManager = (BatteryManager) chargingContext.getSystemService(Context.BATTERY_SERVICE)) != null
                        && chargingManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS) == BatteryManager.BATTERY_STATUS_CHARGING;

                final int playerCount = VideoKitInterface.a().a("");
                HandlerUtils.a(new Runnable() {
                    @Override
                    public void run() {
                        if (destroyed) {
                            return;
                        }
                        final long now = TimeUtils.currentTime();
                        state.curTime = now;
                        // E.g. startTime 1000000 and now 1090000 gives a duration of 90000 in
                        // TimeUtils' units.
                        state.duration = now - startTime;
                        state.sysMemInfo = sysMemInfo;
                        state.vmInfo = vmInfo;
                        state.openFd = openFd;
                        state.batteryLevel = batteryLevel;
                        state.charging = charging ? 1 : 0;
                        state.playerCount = playerCount;
                        saveState();
                    }
                });
            } else{
                // With the switch off, only curTime and duration are refreshed; here the destroyed
                // check applies only when liveFixEnabled is on, matching saveState.
                HandlerUtils.a(new Runnable() {
                    @Override
                    public void run() {
                        if (liveFixEnabled && destroyed) {
                            return;
                        }
                        long now = TimeUtils.currentTime();
                        state.curTime = now;
                        state.duration = now - startTime;
                        saveState();
                    }
                });
            }

            // Runs in either branch, so periodicRunnable is queued again with 30 * 1000 after each
            // run, following the first run queued with 3000 in registerListeners.
            HandlerUtils.a(periodicRunnable, 30 * 1000L);
        }
    };

    public final void onCreate() {
        Assertions.logEnter("BaseLiveAbortStatistic-onCreate");
        // The created check runs inside the runnable, not at the call, so two onCreate calls made
        // before either runnable runs still register only once.
        HandlerUtils.a(new Runnable() {
            @Override
            public void run() {
                if (created) {
                    Assertions.logSkip("BaseLiveAbortStatistic-onCreate");
                    return;
                }

                created = true;
                registerListeners();
            }
        });
    }

    public void registerListeners() {
        // startTime and bizType are set before any listener can trigger saveState; the initial
        // foreground and activity are written last, followed by one save, so storage holds a
        // complete snapshot right after start.
        startTime = TimeUtils.currentTime();
        state.bizType = getBizKey();

        if (lifecycleMonitor != null) {
            // app生命周期回调
            lifecycleMonitor.registerAppStateListener(appStateListener);

            // activity生命周期回调
            lifecycleMonitor.registerActivityLifecycleCallbacks(activityLifecycleListener);

            if (abortStatEnabled) {
                // 内存回调
                lifecycleMonitor.registerMemStateListener(memStateListener);
            }
        }

        // 屏幕亮暗回调
        IntentFilter screenFilter = new IntentFilter();
        // One receiver handles both the system screen broadcasts and the two heap-dump actions.
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction("oom_monitor_dump_heap_start");
        screenFilter.addAction("oom_monitor_dump_heap_end");
        Context context = AppContextHolder.getInstance().getContext();
        // The heap dump actions are the app's own, not system broadcasts, so on API 34 and up such a
        // filter must say whether it is exported (the flag came in API 33).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(screenReceiver, screenFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(screenReceiver, screenFilter);
        }

        // 3秒后启动周期性定时器
        HandlerUtils.a(periodicRunnable, 3000L);

        // ANR回调
        if (abortStatEnabled) {
            if (ANROccurMonitorSwitch.a()) {
                // ANR状态监听，0表示启动无ANR，1表示发生了ANR
                state.anrOccur = 0;
                SimpleEventBus.getDefault().registerEventListener("anr_occur_event", anrEventListener);
            } else {
                // 表示未采用event方式
                state.anrOccur = -1;
            }
        }

        // A null monitor counts as foreground, but the activity then stays "NAN" because the top
        // activity cannot be read.
        boolean isInBackground = lifecycleMonitor != null && lifecycleMonitor.isBackground();
        state.foreground = isInBackground ? "background" : "foreground";
        Activity foregroundTopActivity = null;
        if (!isInBackground && lifecycleMonitor != null) {
            foregroundTopActivity = lifecycleMonitor.getForegroundTopActivity();
        }
        state.curActivity = getActivityName(foregroundTopActivity);
        saveState();
    }

    /**
     * Serves as both the storage key and the biz_type value and is called on every save; if it
     * returned a different key later, onDestroyInner would clear a different entry than the one
     * written.
     */
    protected abstract String getBizKey();

    /**
     * Called last in buildExtras, so a subclass entry overwrites any base entry with the same key.
     */
    protected abstract void fillExtras(Map<String, String> extras);

    /**
     * Decides only whether a normal end is reported; onDestroyInner clears the stored entry either
     * way.
     */
    protected boolean shouldReportOnDestroy() {
        return true;
    }

    public final void setFloatViewShown(boolean show) {
        // Booleans are stored as 1/0 so that the initial -1 still shows that no call was made; a
        // repeated value writes nothing.
        if ((show ? 1 : 0) != state.floatViewOpen) {
            state.floatViewOpen = (show ? 1 : 0);
            saveState();
        }
    }

    protected final void setBarrageOpen(boolean show) {
        if ((show ? 1 : 0) != state.barrageOpen) {
            state.barrageOpen = (show ? 1 : 0);
            saveState();
        }
    }

    /**
     * With liveFixEnabled off, saves still go through after destroy and can rewrite the entry that
     * onDestroyInner cleared.
     */
    protected final void saveState() {
        if (liveFixEnabled && destroyed) {
            Assertions.logSkip("saveState-mDestroyed");
            return;
        }

        // Each write replaces the whole stored entry for the key with the serialized extras map;
        // the write itself happens in LiveAbortStatisticUtils through HandlerUtils.b.
        LiveAbortStatisticUtils.saveState(getBizKey(), MapSerializer.encode(buildExtras()));
    }

    public final void onDestroy() {
        Assertions.logEnter("BaseLiveAbortStatistic-onDestroy");
        // Teardown goes through HandlerUtils.a, the same path onCreate uses for registration.
        HandlerUtils.a(new Runnable() {
            @Override
            public void run() {
                onDestroyInner();
            }
        });
    }

    protected final void onDestroyInner() {
        // Set before anything else, so saves triggered during teardown are skipped when
        // liveFixEnabled is on.
        destroyed = true;

        HandlerUtils.c(periodicRunnable);

        if (lifecycleMonitor != null) {
            lifecycleMonitor.unregisterAppStateListener(appStateListener);
            lifecycleMonitor.unregisterActivityLifecycleCallbacks(activityLifecycleListener);

            if (abortStatEnabled) {
                lifecycleMonitor.unregisterMemStateListener(memStateListener);
            }
        }

        AppContextHolder.getInstance().getContext().unregisterReceiver(screenReceiver);

        if (abortStatEnabled) {
            // anrOccur is -1 only when no ANR listener was registered, because registration sets 0
            // and events set only 1; this pairs the unregister with the register.
            if (state.anrOccur != -1) {
                SimpleEventBus.getDefault().unregisterEventListener("anr_occur_event", anrEventListener);
            }
        }
        String bizKey = getBizKey();
        LiveLogger.log("BaseLiveAbortStatistic-", "onDestroyInner clear state bizKey = ", bizKey);
        // An empty string marks a clean exit, and reportPreviousAbort ignores empty entries;
        // buildExtras below still reads the in-memory state for the normal-end report.
        LiveAbortStatisticUtils.saveState(bizKey, "");
        if (shouldReportOnDestroy()) {
            LiveAbortStatisticUtils.reportEndState(false, buildExtras());
        }
    }

    private Map<String, String> buildExtras() {
        // A fresh map is built on each call; unset ints appear as "-1" or "0", and null strings
        // such as curActivity before the first update are put as null values.
        Map<String, String> extras = new HashMap<>();
        extras.put("biz_type", state.bizType);
        extras.put("foreground", state.foreground);
        extras.put("live_cur_activity", state.curActivity);
        extras.put("live_float_view", String.valueOf(state.floatViewOpen));
        extras.put("live_screen_on", String.valueOf(state.screenOn));
        extras.put("live_cur_time", String.valueOf(state.curTime));
        extras.put("live_duration", String.valueOf(state.duration));
        extras.put("live_barrage_open", String.valueOf(state.barrageOpen));
        extras.put("live_app_launch_time", String.valueOf(state.appLaunchTime));

        if (abortStatEnabled) {
            extras.put("on_trim_mem_level", String.valueOf(state.trimMemLevel));
            extras.put("oom_inited", OomMonitor.isInited() ? "1" : "0");
            extras.put("oom_dumping", state.dumping ? "1" : "0");

            // Memory figures are nested and serialized to one JSON string under live_mem; a group
            // whose source is still null, as before the first full timer run, is left out, leaving
            // open_fd.
            Map<String, String> memoryInfo = new HashMap<String, String>();
            memoryInfo.put("open_fd", String.valueOf(state.openFd));
            if (state.sysMemInfo != null) {
                memoryInfo.put("total", String.valueOf(state.sysMemInfo.total));
                memoryInfo.put("free", String.valueOf(state.sysMemInfo.free));
                memoryInfo.put("d_pss", String.valueOf(state.sysMemInfo.dalvikPss));
                memoryInfo.put("n_pss", String.valueOf(state.sysMemInfo.nativePss));
                memoryInfo.put("vm_total", String.valueOf(state.sysMemInfo.vmTotal));
                memoryInfo.put("vm_alloc", String.valueOf(state.sysMemInfo.vmAlloc));
            }

            if (state.vmInfo != null) {
                memoryInfo.put("vm_peak_size", String.valueOf(state.vmInfo.vmPeakSize));
                memoryInfo.put("vm_size", String.valueOf(state.vmInfo.vmSize));
                memoryInfo.put("vm_rss", String.valueOf(state.vmInfo.vmRss));
                memoryInfo.put("thread_count", String.valueOf(state.vmInfo.threadCount));
                memoryInfo.put("fd_size", String.valueOf(state.vmInfo.fdSize));
            }
            extras.put("live_mem", ConfigReader.toJson(memoryInfo));

            extras.put("device_battery", String.valueOf(state.batteryLevel));
            extras.put("device_charging", String.valueOf(state.charging));
            extras.put("anr_occur", String.valueOf(state.anrOccur));
            extras.put("player_count", String.valueOf(state.playerCount));
        }
        fillExtras(extras);
        return extras;
    }

    static String getActivityName(Activity activity) {
        // Null yields "NAN", the same marker used for background.
        if (activity == null) {
            return "NAN";
        }
        return activity.getClass().getSimpleName();
    }

    protected static boolean isScreenOff(int screenOn) {
        // True exactly when the value is 1; callers use it to test any 1/0/-1 flag for 1, such as
        // screenOn or the player's play.
        return screenOn == 1;
    }

    /**
     * Fields defaulting to -1 mean that no value was observed yet, as distinct from 0.
     */
    static final class AbortState {
        String bizType;
        String foreground;
        String curActivity;

        //1: 亮屏； 0: 黑屏
        int screenOn = -1;

        //0: 关闭； 1: 打开
        int barrageOpen = -1;

        //0: 关闭； 1: 打开
        int floatViewOpen = -1;

        //记录app启动时间
        long appLaunchTime;
        //时间戳;
        long curTime;
        //时长
        long duration;

        MemoryInfoHelper.SysMemInfo sysMemInfo;
        MemoryInfoHelper.VmInfo vmInfo;
        /**
         * Starts at 0 and holds the latest trim level only when abortStatEnabled is on.
         */
        int trimMemLevel;

        int openFd;

        //当前电量
        int batteryLevel = -1;

        //是否正在充电
        int charging = -1;

        //anr是否发生
        int anrOccur = -1;

        int playerCount;

        AbortState() {
            // Taken from the crash reporter's STARTUP_TIME property when the state is created; 0L
            // is the fallback value passed to the parser.
            appLaunchTime = NumberParser.parseLong(
                    CrashReporter.getInstance().getProperty("STARTUP_TIME"), 0L);
        }

        /**
         * True between a heap-dump start broadcast and its end broadcast; if the process dies
         * during a dump, the stored entry keeps oom_dumping as "1".
         */
        boolean dumping;
    }
}
