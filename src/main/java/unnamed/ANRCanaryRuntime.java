/*
 * Process-wide holder for the context and config handed over by ANRCanary.init. Every getter reads
 * through getConfig, which builds a default config if none was set. Numeric getters replace
 * out-of-range values with fixed defaults. Provider getters resolve the configured provider or a
 * default once, cache it in a static field, and turn any exception from the provider into a logged
 * fallback result. Poll methods are merged from PollMethodRegistry and the config once, then
 * cached.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.dingtalk.anrcanary.base.defaults.ISubThreadHandlerProvider;
import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;
import com.alibaba.android.dingtalk.anrcanary.compat.IAbortOccurCallback;
import com.alibaba.android.dingtalk.anrcanary.compat.IFallbackCallback;
import com.alibaba.android.dingtalk.anrcanary.compat.ILibLoader;
import com.alibaba.android.dingtalk.anrcanary.data.AppState;
import com.alibaba.android.dingtalk.anrcanary.data.MemoryState;
import com.alibaba.android.dingtalk.anrcanary.interfaces.IAppStateProvider;
import com.alibaba.android.dingtalk.anrcanary.interfaces.IMemoryStateProvider;

import java.util.HashSet;
import java.util.Set;

public class ANRCanaryRuntime {
    /**
     * 初始化配置
     * @param context 上下文
     * @param realConfig 配置对象
     */
    public static void initConfig(Context context, ANRCanaryConfig realConfig) {
        // Overwrites any earlier context and config. Providers, the switch filter and poll methods
        // already resolved before this call stay cached and keep being used.
        appContext = context;
        config = realConfig;
        ACLog.b("ANRCanary, initConfig = " + realConfig);
    }

    public static Context getContext() {
        return appContext;
    }

    public static boolean isDebug() {
        return getConfig().debug;
    }

    public static boolean isRc() {
        return getConfig().rc;
    }

    public static int getIdleTaskMinDuration() {
        int result = getConfig().idleTaskMinDuration;
        // Zero or a negative value means unset and becomes 100. For example, 50 is returned
        // unchanged and 0 returns 100. The other int getters below follow the same rule with their
        // own defaults.
        return result <= 0 ? 100 : result;
    }

    public static int getHugeTaskMinDuration() {
        int result = getConfig().hugeTaskMinDuration;
        return result <= 0 ? 300 : result;
    }

    public static int getAggregateMaxDuration() {
        int result = getConfig().aggregateMaxDuration;
        return result <= 0 ? 300 : result;
    }

    public static int getPendingTaskMaxCount() {
        int result = getConfig().pendingTaskMaxCount;
        return result <= 0 ? 1000 : result;
    }

    public static int getStackSamplerInterval() {
        int result = getConfig().stackSamplerInterval;
        return result <= 0 ? 100 : result;
    }

    public static float getStackSamplerIntervalExtendFactor() {
        float result = getConfig().stackSamplerIntervalExtendFactor;
        // Accepts 1.0 through 2.0 inclusive. For example, 0.8 or 2.5 returns 1.5, while 2.0 is
        // kept.
        return (result < 1.0f || result > 2.0f) ? 1.5f : result;
    }

    public static int getSystemBusyTaskInterval() {
        int result = getConfig().systemBusyTaskInterval;
        return result <= 0 ? 300 : result;
    }

    public static int getSystemBusyDispatchDelayThreshold() {
        int result = getConfig().systemBusyDispatchDelayThreshold;
        return result <= 0 ? 300 : result;
    }

    public static int getSystemBusyAllowDelayCountThreshold() {
        int result = getConfig().systemBusyAllowDelayCountThreshold;
        return result <= 0 ? 3 : result;
    }

    public static int getTraceExpireDay() {
        int result = getConfig().traceExpireDay;
        return result <= 0 ? 14 : result;
    }

    public static boolean isEnableLostThreadDetect() {
        return getConfig().enableLostThreadDetect;
    }

    public static boolean isEnableBarrierLeakDetect() {
        return getConfig().enableBarrierLeakDetect;
    }

    public static long getLostThreadDetectInterval() {
        long result = getConfig().lostThreadDetectInterval;
        // Values under 300000 are reset to 900000, not raised to the bound. So 299999 returns
        // 900000, while 300000 is kept.
        if (result < 300000L) {
            result = 900000L;
            CanaryUtils.isUnsupported();
        }
        return result;
    }

    public static long getDeadLoopDetectProcMinCpuTime() {
        long result = getConfig().deadLoopDetectProcMinCpuTime;
        // 333 or less returns 1000. For example, 500 is kept and 333 returns 1000.
        if (result <= 333) {
            result = 1000;
            CanaryUtils.isUnsupported();
        }
        return result;
    }

    public static float getDeadLoopDetectThreadMinCpuRate() {
        float result = getConfig().deadLoopDetectThreadMinCpuRate;
        // Both ends are excluded, so 0 and 1 return 0.1 and 0.5 is kept.
        if (result <= 0 || result >= 1) {
            result = 0.1f;
            CanaryUtils.isUnsupported();
        }
        return result;
    }

    public static Handler getSubThreadHandler2() {
        // Lazy double-checked resolution: the configured provider wins, otherwise
        // SubThreadHandlerProvider's singleton is used. Once resolved, the choice is not
        // revisited.
        if (subThreadHandlerProvider == null) {
            synchronized (ANRCanaryRuntime.class) {
                if (subThreadHandlerProvider == null) {
                    subThreadHandlerProvider = getConfig().subThreadHandlerProvider;
                    if (subThreadHandlerProvider == null) {
                        subThreadHandlerProvider = SubThreadHandlerProvider.getInstance();
                    }
                }
            }
        }
        try {
            return subThreadHandlerProvider.getSubThreadHandler();
        } catch (Throwable t) {
            ACLog.a(t.getLocalizedMessage(), t);
            return SubThreadHandlerProvider.getInstance().getSubThreadHandler();
        }
    }

    public static AppState getAppState() {
        if (appStateProvider == null) {
            synchronized (ANRCanaryRuntime.class) {
                if (appStateProvider == null) {
                    appStateProvider = getConfig().appStateProvider;
                    if (appStateProvider == null) {
                        appStateProvider = DefaultAppStateProvider.getInstance();
                    }
                }
            }
        }
        try {
            return appStateProvider.getAppState();
        } catch (Throwable t) {
            ACLog.a(t.getLocalizedMessage(), t);
            // A throwing provider yields an AppState built with the builder's defaults instead of
            // propagating the error.
            return AppState.Builder.newBuilder().build();
        }
    }

    public static MemoryState getMemoryState() {
        if (memoryStateProvider == null) {
            synchronized (ANRCanaryRuntime.class) {
                if (memoryStateProvider == null) {
                    memoryStateProvider = getConfig().memoryStateProvider;
                    if (memoryStateProvider == null) {
                        memoryStateProvider = DefaultMemoryStateProvider.getInstance();
                    }
                }
            }
        }
        try {
            return memoryStateProvider.getMemoryState();
        } catch (Throwable t) {
            ACLog.a(t.getLocalizedMessage(), t);
            // A throwing provider is reported as MemoryState.NORMAL.
            return MemoryState.NORMAL;
        }
    }

    public static IAbortOccurCallback getAbortOccurCallback() {
        return getConfig().abortOccurCallback;
    }

    public static IFallbackCallback getFallbackCallback() {
        return getConfig().fallbackCallback;
    }

    public static ILibLoader getLibLoader() {
        return getConfig().libLoader;
    }

    /**
     * Without a configured filter, NeverMatchFilter is used and every key reads as off. An
     * exception from matches also counts as off.
     */
    public static boolean isSwitchOn(String key) {
        if (configSwitch == null) {
            synchronized (ANRCanaryRuntime.class) {
                if (configSwitch == null) {
                    configSwitch = getConfig().configSwitch;
                    if (configSwitch == null) {
                        configSwitch = NeverMatchFilter.NeverMatchHolder.getInstance();
                    }
                }
            }
        }
        try {
            return configSwitch.matches(key);
        } catch (Throwable t) {
            ACLog.a(t.getLocalizedMessage(), t);
            return false;
        }
    }

    public static Set<PollMethod> getPollMethods() {
        if (pollMethods == null) {
            synchronized (ANRCanaryRuntime.class) {
                if (pollMethods == null) {
                    // A HashSet holding the union of registry and config methods, so an entry
                    // present in both appears once under PollMethod equality. It is built once,
                    // every later call returns this same instance, and config changes after that
                    // are not seen.
                    Set<PollMethod> methods = new HashSet<>();
                    // load from PollMethodRegistry
                    methods.addAll(PollMethodRegistry.getPollMethods());
                    // load from config
                    Set<PollMethod> pollMethodsFromSettings = getConfig().pollMethods;
                    if (!CanaryUtils.isEmpty(pollMethodsFromSettings)) {
                        methods.addAll(pollMethodsFromSettings);
                    }
                    pollMethods = methods;
                }
            }
        }
        return pollMethods;
    }


    private static ANRCanaryConfig getConfig() {
        // Before initConfig, or after it received null, a default Builder config is created here,
        // so callers of getConfig never get null.
        if (config == null) {
            synchronized (ANRCanaryRuntime.class) {
                if (config == null) {
                    // 返回一个默认值
                    config = new ANRCanaryConfig.Builder().build();
                }
            }
        }
        return config;
    }

    private static Context appContext;
    /**
     * Volatile because getConfig reads it outside the lock in its double-checked path.
     */
    private static volatile ANRCanaryConfig config;
    private static ISubThreadHandlerProvider subThreadHandlerProvider;
    private static IAppStateProvider appStateProvider;
    private static IMemoryStateProvider memoryStateProvider;
    private static StringFilter configSwitch;
    private static volatile Set<PollMethod> pollMethods;
}
